package com.jaltedex.service.standin;

import java.security.KeyPair;
import android.os.Bundle;
import com.jaltedex.service.aidl.device.IUpdateFirmwareListener;
import com.jaltedex.service.aidl.insider.IInsider;
import com.jaltedex.service.aidl.insider.IPasswordInputListener;
import com.jaltedex.service.aidl.pinpad.IPinpadRegion;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

/**
 * Stand-in for the POS service's insider (secure-processor upkeep), which is not part of this project.
 */
public class InsiderStandIn extends IInsider.Stub {
    private final PosServiceStandIn pos;

    InsiderStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    /** The RSA key pair generated at that index, null when there is none. */
    public synchronized KeyPair rsaPair(int keyIndex) {
        return null;
    }

    @Override
    public int updateFirmware(byte[] cUpdateArray, int iUpdateArrayLen, IUpdateFirmwareListener updateFirmwareListener) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int checkFirmware(byte[] cPostHashArray, int iPostHashArrayLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int managerSystemLog(byte ucMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int printData(byte[] cPrtData) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int transmitCmd(byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int cmdtimeout) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int cancelOperation() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public Bundle getKernelVersionForInsider() {
        return null;
    }

    @Override
    public int enableLog(int enable, int iLogSize) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getLog(int iLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int genRsaKeyPairForWise(int iKeyIdx, int iRsaBitsLen, int iExchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getRsaPairKey(int iParaIn, int[] iRsaBitsLen, byte[] cExchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo, byte[] cPlainRsaPrivateExpo, byte[] cPlainRsaModulusP, byte[] cPlainRsaModulusQ, byte[] cPlainRsaPrivateExpoDmp1, byte[] cPlainRsaPrivateExpoDmq1, byte[] cPlainRsaModulusCoef) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public void startPassWordInput(IPinpadRegion passWordPanelRegion, IPasswordInputListener passwordInputListener) {
    }

    @Override
    public int loadRsaEncryptedSymKey(int iKeyType, int iSrcKeyIdx, int iAlgorithm, int iKEKIndex, byte[] cDstIKSNData, int iDstIKSNLen, byte[] cSrcSymKey, int iSrcSymKeyLen, int iKCV, byte[] cSrcSymKeyKCV, int iSrcSymKeyKCVLen, int iPaddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int rsaEncryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cPlainData, int iPlainDataLen, byte[] cCipherData, int[] iCipherDataLen, int iPaddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int rsaDecryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cCipherData, int iCipherDataLen, byte[] cPlainData, int[] iPlainDataLen, int iPaddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int enumKey(int iType, int iIndex, byte[] cKeyValue, int[] iKeyLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int testAllSpGpio() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int readFlash(int iaddr, byte[] cData, int iLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int writeFlash(int iaddr, byte[] cData, int iLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }
}
