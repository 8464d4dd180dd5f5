package com.jaltedex.sytadex.cardreader;

/**
 * Card response to one APDU: the response bytes including the status word, their length, and
 * the status word split into SW1 and SW2.
 */
public class ApduResponse {

    private byte[] outData;
    private int outLen;
    private byte sw1;
    private byte sw2;

    public ApduResponse() {
    }

    public byte[] getOutData() {
        return outData;
    }

    public void setOutData(byte[] outData) {
        this.outData = outData;
    }

    public int getOutLen() {
        return outLen;
    }

    public void setOutLen(int outLen) {
        this.outLen = outLen;
    }

    public byte getSw1() {
        return sw1;
    }

    public void setSw1(byte sw1) {
        this.sw1 = sw1;
    }

    public byte getSw2() {
        return sw2;
    }

    public void setSw2(byte sw2) {
        this.sw2 = sw2;
    }
}
