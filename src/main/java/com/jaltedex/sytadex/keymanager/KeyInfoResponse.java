/*
 * Output holder that a key lookup fills in and the caller reads afterwards; fields keep their
 * defaults (0, null, false) until a setter runs.
 */
package com.jaltedex.sytadex.keymanager;

/**
 * Filled by KeyManager.getKeyInfo: whether the key exists and, if so, its algorithm, length and
 * KCV.
 */
public class KeyInfoResponse {

    private int algType;
    private int keyLen;
    private byte[] kcv;
    /**
     * Independent of the other fields: setting exist neither clears nor guards algType, keyLen or
     * kcv.
     */
    private boolean exist;

    public KeyInfoResponse() {
    }

    public int getAlgType() {
        return algType;
    }

    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public int getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(int keyLen) {
        this.keyLen = keyLen;
    }

    public byte[] getKcv() {
        return kcv;
    }

    public void setKcv(byte[] kcv) {
        this.kcv = kcv;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
