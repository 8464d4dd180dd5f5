package com.jaltedex.sytadex.insider;

/**
 * Access to the secure processor's own commands. Every call takes the token that unlocks the
 * insider service, and returns 0 or an error code.
 */
public interface Insider {

    /**
     * Sends a raw command to the secure processor; the reply goes to outData and its length to outDatalen[0].
     */
    int transmitCmd(String token, byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int timeout);

    /**
     * Generates an RSA key pair at keyIndex; the modulus and public exponent come back in modulus and pubExp.
     */
    int genRsaKeyPairForWise(String token, int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp);

    /**
     * Reads the RSA key pair at keyIndex into the given output arrays.
     */
    int getRsaPairKey(String token, int keyIndex, int[] rsaBits, byte[] crtMode, byte[] modulus, int[] pubExp, byte[] d, byte[] p,
                      byte[] q, byte[] dp, byte[] dq, byte[] qinv);

    /**
     * Turns the secure processor's log on or off.
     */
    int enableLog(String token, int on_off, int policy);

    /**
     * Fetches the secure processor's log.
     */
    int getLog(String token, int flag);

    /**
     * Loads a symmetric key that arrives encrypted under the RSA key at protectKeyIndex.
     */
    int loadRsaEncryptedSymKey(String token, int keyType, int keyIndex, int alg, int protectKeyIndex, byte[] iKsnData, int ksnLen,
                               byte[] keyData, int keyDataLen, int kcvType, byte[] kcv, int kcvLen, int paddingMode);

    /**
     * Encrypts data with the RSA key at keyIndex; the result goes to outData and its length to outLen[0].
     */
    int rsaEncryptByIndex(String token, int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode);

    /**
     * Decrypts data with the RSA key at keyIndex; the result goes to outData and its length to outLen[0].
     */
    int rsaDecryptByIndex(String token, int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode);

    /**
     * Lists the keys of a group and type into data, with the length in dataLen[0].
     */
    int enumKey(String token, int keyGroup, int keyType, byte[] data, int[] dataLen);

    /**
     * Tests the secure processor's GPIO lines.
     */
    int testAllSpGpio(String token);

    /**
     * Sends data to the secure processor's printer output.
     */
    int printData(String token, byte[] data);

    /**
     * Reads dataLen bytes of flash at destAddr into data.
     */
    int readFlash(String token, int destAddr, byte[] data, int dataLen);

    /**
     * Writes dataLen bytes of data to flash at destAddr.
     */
    int writeFlash(String token, int destAddr, byte[] data, int dataLen);
}
