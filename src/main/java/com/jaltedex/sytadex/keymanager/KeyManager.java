package com.jaltedex.sytadex.keymanager;

import com.jaltedex.sytadex.JalteDexException;

/**
 * Key management: key injection and lookup, symmetric encryption, MAC and DUKPT. The int methods
 * return 0 or an error code; the others throw JalteDexException with the error code.
 */
public interface KeyManager {

    /**
     * Selects the key set that the following calls work on.
     */
    void setKeySetIdentifier(String strKeySetIdentifier) throws JalteDexException;

    /**
     * Encrypts plainData with the key at keyIndex and returns the cipher data.
     */
    byte[] encryptData(int keyIndex, int keyType, int algMode, byte[] plainData, int plainDataLen,
                       byte[] iv, int ivLen, int paddingMode) throws JalteDexException;

    /**
     * Decrypts cipherData with the key at keyIndex and returns the plain data.
     */
    byte[] decryptData(int keyIndex, int keyType, int algMode, byte[] cipherData, int cipherDataLen,
                       byte[] iv, int ivLen, int paddingMode) throws JalteDexException;

    /**
     * Computes the MAC of data with the key at keyIndex.
     */
    byte[] genMac(int keyIndex, int keyType, byte[] iv, int ivLen,
                  byte[] data, int dataLen, int macMode) throws JalteDexException;

    /**
     * Computes the MAC of data with the DUKPT key at keyIndex.
     */
    byte[] dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data,
                       int dataLen, int macMode) throws JalteDexException;

    /**
     * Encrypts plainData with the DUKPT key at keyIndex (ANSI X9.24-3-2017).
     */
    byte[] dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int algMode,
                                       byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode) throws JalteDexException;

    /**
     * Decrypts cipherData with the DUKPT key at keyIndex (ANSI X9.24-3-2017).
     */
    byte[] dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int algMode,
                                       byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode) throws JalteDexException;

    /**
     * Computes the MAC of data with the DUKPT key at keyIndex (ANSI X9.24-3-2017).
     */
    byte[] dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg,
                                  byte[] iv, int ivLen, byte[] data, int dataLen, int macMode) throws JalteDexException;

    /**
     * Returns the current KSN of the DUKPT key at keyIndex as uppercase hex.
     */
    String dukptGetKsn(int keyIndex) throws JalteDexException;

    /**
     * Increases the KSN of the DUKPT key at keyIndex.
     */
    int dukptIncreaseKsn(int keyIndex);

    /**
     * Fills keyInfo with the algorithm, length and KCV of a key, and whether it exists.
     */
    int getKeyInfo(int keyIndex, int keyType, int kcvType, KeyInfoResponse keyInfo);

    /**
     * Injects a plain key.
     */
    int injectPlainKey(PlainKeyInfo key);

    /**
     * Injects a key encrypted under a protection key.
     */
    int injectCipherKey(CipherKeyInfo key);

    /**
     * Checks whether a key exists at keyIndex with keyType.
     */
    int checkKeyExist(int keyIndex, int keyType);

    /**
     * Deletes the key at keyIndex with keyType.
     */
    int deleteKey(int keyIndex, int keyType);

    /**
     * Deletes every symmetric key of the current key set.
     */
    int deleteAllSymKey();

    /**
     * Loads a TR-31 key block, protected by the key at kbpkIndex, into keyIndex.
     */
    int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData,
                           int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen);

    /**
     * Reads the RSA public key at keyIndex: modulus, its length in modulusLen[0] and pubExp.
     */
    int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp);

    /**
     * Sets the KSN of the DUKPT key at keyIndex.
     */
    int importKsn(int keyIndex, byte[] ksn, int ksnLen);
}
