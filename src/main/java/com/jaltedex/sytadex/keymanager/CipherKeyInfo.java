/*
 * Mutable parameter object for injecting one encrypted key: the target slot and type, its
 * algorithm, cipher value and KCV, the key protecting it and, for DUKPT, the IKSN. Values go in
 * through setters and come back unchanged through getters, with no checks.
 */
package com.jaltedex.sytadex.keymanager;

/**
 * A key to inject encrypted under a protection key, named by its index and type. For DUKPT keys
 * iksn holds the Initial Key Serial Number.
 */
public class CipherKeyInfo {

    private int keyIndex;
    private int keyType;
    private int keyAlg;
    /**
     * Held as a String, unlike iksn, which is raw bytes; any encoding of the value is left to the
     * code that reads it.
     */
    private String cipherKeyValue;
    private int kcvType;
    private String kcv;
    /**
     * Index and type of the protection key are kept as two separate ints and are set
     * independently.
     */
    private int indexProtectionKey;
    private int typeProtectionKey;
    private byte[] iksn;

    public CipherKeyInfo() {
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

    public String getCipherKeyValue() {
        return cipherKeyValue;
    }

    public void setCipherKeyValue(String cipherKeyValue) {
        this.cipherKeyValue = cipherKeyValue;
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

    public int getIndexProtectionKey() {
        return indexProtectionKey;
    }

    public void setIndexProtectionKey(int indexProtectionKey) {
        this.indexProtectionKey = indexProtectionKey;
    }

    public int getTypeProtectionKey() {
        return typeProtectionKey;
    }

    public void setTypeProtectionKey(int typeProtectionKey) {
        this.typeProtectionKey = typeProtectionKey;
    }

    public byte[] getIksn() {
        return iksn;
    }

    /**
     * Stores the caller's array reference without copying, so getIksn returns that same array and
     * later changes to it show through.
     */
    public void setIksn(byte[] iksn) {
        this.iksn = iksn;
    }
}
