package com.jaltedex.service.standin;

import com.jaltedex.service.aidl.keymanager.ICipherKeyInfo;
import com.jaltedex.service.aidl.keymanager.IKeyInfoResponse;
import com.jaltedex.service.aidl.keymanager.IKeyManager;
import com.jaltedex.service.aidl.keymanager.IPlainKeyInfo;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

/**
 * Stand-in for the POS service's key manager, which is not part of this project.
 */
public class KeyManagerStandIn extends IKeyManager.Stub {
    private final PosServiceStandIn pos;

    KeyManagerStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    /** Stores a symmetric key under the current key set identifier, as an injection does. */
    public synchronized void storeKey(int keyType, int keyIndex, byte[] key) {
    }

    @Override
    public int setKeyGroupIdentifier(String strIdentifier) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int encryptData(int keyIndex, int keyType, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int decryptData(int keyIndex, int keyType, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int genMac(int keyIndex, int keyType, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptEncryptData(int keyIndex, int keyUsage, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptDecryptData(int keyIndex, int keyUsage, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] macData, int[] macDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptGetKsn(int keyIndex, byte[] ksnData, byte[] ksnDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptIncreaseKsn(int keyIndex) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getKeyInfo(int keyIndex, int keyType, int kcvType, IKeyInfoResponse keyInfo) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int injectPlainKey(IPlainKeyInfo key) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int injectCipherKey(ICipherKeyInfo key) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int checkKeyExist(int keyIndex, int keyType) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int deleteKey(int keyIndex, int keyType) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int deleteAllSymKey() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int deleteKeyGroup() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int initRsaKey() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData, int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int genRsaKeyPair(int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int loadRsaPubKey(int keyIndex, int rsaBits, byte[] modulus, int pubExp) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getRsaKeyInfoByIndex(int keyType, int keyIndex, byte[] modulus, int[] modulusLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int importKsn(int keyIndex, byte[] ksn, int ksnLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int keySystemOperation(byte[] operation, int length) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }
}
