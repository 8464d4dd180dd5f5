package com.jaltedex.sytadex.cardreader;

/**
 * Data returned by the card reader, such as the PSAM ATR, and its length.
 */
public class ResponseData {

    private byte[] outData;
    private int outLen;

    public ResponseData() {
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
}
