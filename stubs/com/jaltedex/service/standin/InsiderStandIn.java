package com.jaltedex.service.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Cipher;
import android.os.Bundle;
import com.jaltedex.service.aidl.device.IUpdateFirmwareListener;
import com.jaltedex.service.aidl.insider.IInsider;
import com.jaltedex.service.aidl.insider.IPasswordInputListener;
import com.jaltedex.service.aidl.pinpad.IPinpadRegion;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

/**
 * Stand-in for the POS service's insider (secure-processor upkeep), which is not part of this project.
 * RSA key pairs come from KeyPairGenerator (public exponent 65537) and are held by index; numbers
 * go out as unsigned big-endian bytes, d as long as the modulus, p, q, dp, dq and qinv half as
 * long. Chosen codes:
 * <ul>
 * <li>RSA padding: 0 none (data as long as the modulus), 1 PKCS#1 v1.5. The key type is not
 * looked at: encryption uses the pair's public key, decryption its private key;</li>
 * <li>loadRsaEncryptedSymKey decrypts the key under the pair at the KEK index and stores it in the
 * key manager under the key type and index given (the key manager's codes); algorithm, KSN and
 * KCV are not looked at;</li>
 * <li>enumKey: the first argument is the key type asked, the key manager's types or 6 for the RSA
 * pairs held here; the second is not looked at; the indexes (0 to 255) held in the current key
 * set come out one byte each;</li>
 * <li>flash: 4096 bytes, zeros at first;</li>
 * <li>getLog: 0 while logging is on, ERR_NO_DATA while it is off.</li>
 * </ul>
 */
public class InsiderStandIn extends IInsider.Stub {
    static final int TYPE_RSA_PAIR = 6;
    static final int FLASH_SIZE = 4096;

    private final PosServiceStandIn pos;
    private final Map<Integer, KeyPair> pairs = new HashMap<>();
    private final Map<Integer, Integer> crtModes = new HashMap<>();
    private final byte[] flash = new byte[FLASH_SIZE];
    private boolean logging;

    InsiderStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    /** The RSA key pair generated at that index, null when there is none. */
    public synchronized KeyPair rsaPair(int keyIndex) {
        return pairs.get(keyIndex);
    }

    /** Puts the number as unsigned big-endian bytes, left-padded to len, at the start of out. */
    private static boolean put(BigInteger number, int len, byte[] out) {
        if (out == null) {
            return true;
        }
        byte[] bytes = number.toByteArray();
        if (bytes[0] == 0 && bytes.length > 1) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        if (out.length < len || bytes.length > len) {
            return false;
        }
        Arrays.fill(out, 0, len, (byte) 0);
        System.arraycopy(bytes, 0, out, len - bytes.length, bytes.length);
        return true;
    }

    /** Runs data through RSA with the given key and padding; null when that fails. */
    private static byte[] rsa(int mode, Key key, int paddingMode, byte[] data, int len) {
        try {
            Cipher cipher = Cipher.getInstance(paddingMode == 1 ? "RSA/ECB/PKCS1Padding" : "RSA/ECB/NoPadding");
            cipher.init(mode, key);
            return cipher.doFinal(data, 0, len);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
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
        pos.printer.addToPage(new String(cPrtData, StandardCharsets.UTF_8));
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int transmitCmd(byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int cmdtimeout) {
        if (outData == null || outData.length < inDataLen || outDatalen == null) {
            return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
        }
        System.arraycopy(inData, 0, outData, 0, inDataLen);
        outDatalen[0] = inDataLen;
        return JalteDexErrorCode.ERR_SUCCESS;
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
    public synchronized int enableLog(int enable, int iLogSize) {
        logging = enable != 0;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int getLog(int iLen) {
        return logging ? JalteDexErrorCode.ERR_SUCCESS : JalteDexErrorCode.ERR_NO_DATA;
    }

    @Override
    public synchronized int genRsaKeyPairForWise(int iKeyIdx, int iRsaBitsLen, int iExchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo) {
        KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(new RSAKeyGenParameterSpec(iRsaBitsLen, RSAKeyGenParameterSpec.F4));
            pair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            return JalteDexErrorCode.ERR_PARAMETER;
        }
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) pair.getPrivate();
        if (!put(key.getModulus(), (iRsaBitsLen + 7) / 8, cCipherRsaModulus)) {
            return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
        }
        if (iCipherRsaPublicExpo != null && iCipherRsaPublicExpo.length > 0) {
            iCipherRsaPublicExpo[0] = key.getPublicExponent().intValue();
        }
        pairs.put(iKeyIdx, pair);
        crtModes.put(iKeyIdx, iExchProtocol);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int getRsaPairKey(int iParaIn, int[] iRsaBitsLen, byte[] cExchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo, byte[] cPlainRsaPrivateExpo, byte[] cPlainRsaModulusP, byte[] cPlainRsaModulusQ, byte[] cPlainRsaPrivateExpoDmp1, byte[] cPlainRsaPrivateExpoDmq1, byte[] cPlainRsaModulusCoef) {
        KeyPair pair = pairs.get(iParaIn);
        if (pair == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) pair.getPrivate();
        int bits = key.getModulus().bitLength();
        int len = (bits + 7) / 8;
        if (!put(key.getModulus(), len, cCipherRsaModulus) || !put(key.getPrivateExponent(), len, cPlainRsaPrivateExpo)
                || !put(key.getPrimeP(), len / 2, cPlainRsaModulusP) || !put(key.getPrimeQ(), len / 2, cPlainRsaModulusQ)
                || !put(key.getPrimeExponentP(), len / 2, cPlainRsaPrivateExpoDmp1)
                || !put(key.getPrimeExponentQ(), len / 2, cPlainRsaPrivateExpoDmq1)
                || !put(key.getCrtCoefficient(), len / 2, cPlainRsaModulusCoef)) {
            return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
        }
        if (iRsaBitsLen != null && iRsaBitsLen.length > 0) {
            iRsaBitsLen[0] = bits;
        }
        if (cExchProtocol != null && cExchProtocol.length > 0) {
            cExchProtocol[0] = (byte) (int) crtModes.get(iParaIn);
        }
        if (iCipherRsaPublicExpo != null && iCipherRsaPublicExpo.length > 0) {
            iCipherRsaPublicExpo[0] = key.getPublicExponent().intValue();
        }
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public void startPassWordInput(IPinpadRegion passWordPanelRegion, IPasswordInputListener passwordInputListener) {
    }

    @Override
    public int loadRsaEncryptedSymKey(int iKeyType, int iSrcKeyIdx, int iAlgorithm, int iKEKIndex, byte[] cDstIKSNData, int iDstIKSNLen, byte[] cSrcSymKey, int iSrcSymKeyLen, int iKCV, byte[] cSrcSymKeyKCV, int iSrcSymKeyKCVLen, int iPaddingMode) {
        KeyPair pair = rsaPair(iKEKIndex);
        if (pair == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        byte[] key = rsa(Cipher.DECRYPT_MODE, pair.getPrivate(), iPaddingMode, cSrcSymKey, iSrcSymKeyLen);
        if (key == null) {
            return JalteDexErrorCode.ERR_BAD_DATA;
        }
        pos.keyManager.storeKey(iKeyType, iSrcKeyIdx, key);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int rsaEncryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cPlainData, int iPlainDataLen, byte[] cCipherData, int[] iCipherDataLen, int iPaddingMode) {
        KeyPair pair = rsaPair(iKeyIdx);
        if (pair == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        byte[] out = rsa(Cipher.ENCRYPT_MODE, pair.getPublic(), iPaddingMode, cPlainData, iPlainDataLen);
        if (out == null) {
            return JalteDexErrorCode.ERR_BAD_DATA;
        }
        return KeyManagerStandIn.copyOut(out, cCipherData, iCipherDataLen);
    }

    @Override
    public int rsaDecryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cCipherData, int iCipherDataLen, byte[] cPlainData, int[] iPlainDataLen, int iPaddingMode) {
        KeyPair pair = rsaPair(iKeyIdx);
        if (pair == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        byte[] out = rsa(Cipher.DECRYPT_MODE, pair.getPrivate(), iPaddingMode, cCipherData, iCipherDataLen);
        if (out == null) {
            return JalteDexErrorCode.ERR_BAD_DATA;
        }
        return KeyManagerStandIn.copyOut(out, cPlainData, iPlainDataLen);
    }

    @Override
    public int enumKey(int iType, int iIndex, byte[] cKeyValue, int[] iKeyLen) {
        int count = 0;
        for (int index = 0; index <= 255; index++) {
            boolean held = iType == TYPE_RSA_PAIR ? rsaPair(index) != null : pos.keyManager.checkKeyExist(index, iType) == 0;
            if (held) {
                if (cKeyValue == null || count == cKeyValue.length) {
                    return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
                }
                cKeyValue[count++] = (byte) index;
            }
        }
        if (iKeyLen != null && iKeyLen.length > 0) {
            iKeyLen[0] = count;
        }
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int testAllSpGpio() {
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int readFlash(int iaddr, byte[] cData, int iLen) {
        if (iaddr < 0 || iLen < 0 || iaddr + iLen > FLASH_SIZE || cData == null || iLen > cData.length) {
            return JalteDexErrorCode.ERR_PARAMETER_OUT_RANGE;
        }
        System.arraycopy(flash, iaddr, cData, 0, iLen);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int writeFlash(int iaddr, byte[] cData, int iLen) {
        if (iaddr < 0 || iLen < 0 || iaddr + iLen > FLASH_SIZE || cData == null || iLen > cData.length) {
            return JalteDexErrorCode.ERR_PARAMETER_OUT_RANGE;
        }
        System.arraycopy(cData, 0, flash, iaddr, iLen);
        return JalteDexErrorCode.ERR_SUCCESS;
    }
}
