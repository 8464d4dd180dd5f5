/*
 * Mutable parameter object for injecting one key in the clear; callers set slot, type, algorithm,
 * value, KCV and, for DUKPT, the IKSN, and the injecting code reads them back unchanged through
 * the getters.
 */
package com.jaltedex.sytadex.keymanager;

/**
 * A plain key to inject: slot index, type, algorithm, key value, KCV and, for DUKPT, the IKSN.
 */
public class PlainKeyInfo {

    private int keyIndex;
    private int keyType;
    private int keyAlg;
    /**
     * The key value and KCV are Strings while iksn is a byte array; this class does no parsing or
     * format check on any of them.
     */
    private String keyValue;
    private int kcvType;
    private String kcv;
    private byte[] iksn;

    public PlainKeyInfo() {
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyAlg() {
        return keyAlg;
    }

    public void setKeyAlg(int keyAlg) {
        this.keyAlg = keyAlg;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public int getKcvType() {
        return kcvType;
    }

    public void setKcvType(int kcvType) {
        this.kcvType = kcvType;
    }

    public String getKcv() {
        return kcv;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public byte[] getIksn() {
        return iksn;
    }

    /**
     * Keeps the given array reference without copying.
     */
    public void setIksn(byte[] iksn) {
        this.iksn = iksn;
    }
}
