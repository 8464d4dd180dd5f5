/*
 * Forwards key-management requests to a remote IKeyManager service through Android IPC and
 * converts the results for callers. These requests cover key storage, injection and deletion,
 * encryption, decryption, MAC generation and DUKPT KSN handling. Each operation asks JalteDexSdk
 * for the service manager again, turns its key-manager binder into a proxy with
 * IKeyManager.Stub.asInterface, and calls the matching remote method. Methods that return data
 * throw JalteDexException when the service is missing, the remote call fails or the service
 * returns a nonzero code. Methods that return int pass the code back instead, and return -1 when a
 * RemoteException was caught. Output comes back in buffers and one-element int arrays allocated
 * here, and is then trimmed to the length the service reports.
 */
package com.jaltedex.sytadex.Impl;

import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.keymanager.ICipherKeyInfo;
import com.jaltedex.service.aidl.keymanager.IKeyInfoResponse;
import com.jaltedex.service.aidl.keymanager.IKeyManager;
import com.jaltedex.service.aidl.keymanager.IPlainKeyInfo;
import com.jaltedex.sytadex.JalteDexException;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.keymanager.CipherKeyInfo;
import com.jaltedex.sytadex.keymanager.KeyInfoResponse;
import com.jaltedex.sytadex.keymanager.KeyManager;
import com.jaltedex.sytadex.keymanager.PlainKeyInfo;

/**
 * Singleton KeyManager implementation; no method keeps a cached service proxy, so every call
 * resolves the remote interface anew.
 */
public class KeyManagerImpl implements KeyManager {
    /**
     * Created lazily inside getInstance while holding the class lock, so concurrent first calls
     * share one instance.
     */
    private static KeyManagerImpl instance = null;
    /**
     * Static service-manager reference that getInstance reassigns from JalteDexSdk each time it
     * runs.
     */
    private static IServiceManager iServiceManager = null;

    /**
     * Returns the shared instance, creating it on the first call, and refreshes the static
     * service-manager field on every call, including calls after the instance already exists.
     */
    public static KeyManagerImpl getInstance() {
        synchronized (KeyManagerImpl.class) {
            if (instance == null) {
                instance = new KeyManagerImpl();
            }
            iServiceManager = JalteDexSdk.getServiceManager();
            return instance;
        }
    }

    /**
     * byte[] to hex String。
     */
    private static String byte2HexStr(byte[] b, int iLen) {
        StringBuilder sb = new StringBuilder("");
        String strTmp;
        int n;
        // A null or zero-length array yields null rather than an empty string.
        if (b == null || b.length <= 0) {
            return null;
        }
        // Clamps the requested count to the array size, so a reported length larger than the
        // buffer converts only the bytes present; a negative iLen skips the loop and returns an
        // empty string.
        if (iLen > b.length) {
            iLen = b.length;
        }
        for (n = 0; n < iLen; n++) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -11 (0xF5) gives "f5"
            // instead of "fffffff5".
            strTmp = (Integer.toHexString(b[n] & 0xFF));

            // Values below 16 give one hex digit, so a zero is prepended: byte 0x0A gives "a",
            // which is emitted as "0A". Every byte therefore contributes exactly two uppercase
            // characters.
            if (strTmp.length() < 2) {
                sb.append(0);
            }
            sb.append(strTmp.toUpperCase());
        }
        return sb.toString();
    }

    @Override
    public void setKeySetIdentifier(String strKeySetIdentifier) throws JalteDexException {
        int ret;

        try {
            // A null service manager means the SDK has no bound service, and this is reported as
            // not connected.
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // asInterface wraps the binder returned by getKeyManager in a proxy; a null result is
            // treated the same as a missing service.
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            // The key set identifier is passed to the remote setKeyGroupIdentifier. Any nonzero
            // result becomes the exception's error code, so 0 is the only success value.
            ret = iKeyManager.setKeyGroupIdentifier(strKeySetIdentifier);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }

        } catch (RemoteException e) {
            // A RemoteException from a failed transaction or a dead service process is logged and
            // rethrown as not connected, so callers get the same code whether the service is
            // absent or the call broke.
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public byte[] encryptData(int keyIndex, int keyType, int algMode, byte[] plainData, int plainDataLen,
                              byte[] iv, int ivLen, int paddingMode) throws JalteDexException {
        byte[] cipherData = null;
        // One-element array used as an out-parameter; the service writes the ciphertext length
        // into index 0.
        int[] cipherDataLen = new int[1];
        // Output buffer is the input length plus 16 bytes, leaving room for padding to grow the
        // data: 30 plaintext bytes get a 46-byte buffer. A plainDataLen below -16 makes this
        // allocation throw NegativeArraySizeException before any remote call.
        byte[] cipherDataTemp = new byte[plainDataLen + 16];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iKeyManager.encryptData(keyIndex, keyType, algMode, plainData, plainDataLen,
                    iv, ivLen, paddingMode, cipherDataTemp, cipherDataLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            // Trims the result to the length the service reported: 32 bytes written into a 46-byte
            // buffer return a 32-byte array, and a reported length of 0 returns an empty array.
            cipherData = new byte[cipherDataLen[0]];
            System.arraycopy(cipherDataTemp, 0, cipherData, 0, cipherDataLen[0]);

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

        return cipherData;
    }

    @Override
    public byte[] decryptData(int keyIndex, int keyType, int algMode, byte[] cipherData, int cipherDataLen,
                              byte[] iv, int ivLen, int paddingMode) throws JalteDexException {
        byte[] plainData = null;
        int[] plainDataLen = new int[1];
        // Output buffer is sized cipherDataLen + 16, the same rule encryptData uses, and is
        // trimmed after the call to the reported plaintext length.
        byte[] plainDataTemp = new byte[cipherDataLen + 16];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iKeyManager.decryptData(keyIndex, keyType, algMode, cipherData, cipherDataLen,
                    iv, ivLen, paddingMode, plainDataTemp, plainDataLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            plainData = new byte[plainDataLen[0]];
            // Copies only the first plainDataLen[0] bytes, so any unused tail of the oversized
            // buffer is discarded.
            System.arraycopy(plainDataTemp, 0, plainData, 0, plainDataLen[0]);

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

        return plainData;
    }

    @Override
    public byte[] genMac(int keyIndex, int keyType, byte[] iv, int ivLen,
                         byte[] data, int dataLen, int macMode) throws JalteDexException {
        byte[] mac = null;
        // Fixed 16-byte buffer, so the MAC the service returns can be at most 16 bytes long
        // whatever the data length.
        byte[] macTemp = new byte[16];
        int[] macLen = new int[1];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iKeyManager.genMac(keyIndex, keyType, iv, ivLen, data, dataLen,
                    macMode, macTemp, macLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            // The returned MAC length is whatever the service wrote into macLen[0]; only that many
            // leading bytes of the 16-byte buffer are copied out.
            mac = new byte[macLen[0]];
            System.arraycopy(macTemp, 0, mac, 0, macLen[0]);

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

        return mac;
    }

    @Override
    public byte[] dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data,
                              int dataLen, int macMode) throws JalteDexException {
        byte[] mac = null;
        // Same 16-byte MAC buffer and trimming as genMac, except that the key is chosen by
        // keyUsage instead of keyType.
        byte[] macTemp = new byte[16];
        int[] macLen = new int[1];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            // Index, usage, IV, data and mode are forwarded unchanged; no length or null checks
            // are made on this side.
            int ret = iKeyManager.dukptGenMac(keyIndex, keyUsage, iv, ivLen, data, dataLen,
                    macMode, macTemp, macLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            mac = new byte[macLen[0]];
            System.arraycopy(macTemp, 0, mac, 0, macLen[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

        return mac;

    }

    @Override
    public byte[] dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int algMode,
                                              byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode) throws JalteDexException {
        byte[] cipherData = null;
        int[] cipherDataLen = new int[1];
        // Same buffer rule as encryptData (plaintext length + 16); workingKeyAlg is the only extra
        // value passed to the remote call.
        byte[] cipherDataTemp = new byte[plainDataLen + 16];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iKeyManager.dukptEncryptData_X9_24_2017(keyIndex, keyUsage, workingKeyAlg, algMode,
                    plainData, plainDataLen, iv, ivLen, paddingMode, cipherDataTemp, cipherDataLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            cipherData = new byte[cipherDataLen[0]];
            // Trims to the service-reported ciphertext length, as in encryptData.
            System.arraycopy(cipherDataTemp, 0, cipherData, 0, cipherDataLen[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }


        return cipherData;
    }

    @Override
    public byte[] dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int algMode,
                                              byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode) throws JalteDexException {
        byte[] plainData = null;
        int[] plainDataLen = new int[1];
        // Plaintext buffer is sized cipherDataLen + 16, like decryptData; workingKeyAlg is
        // forwarded alongside keyUsage.
        byte[] plainDataTemp = new byte[cipherDataLen + 16];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iKeyManager.dukptDecryptData_X9_24_2017(keyIndex, keyUsage, workingKeyAlg, algMode,
                    cipherData, cipherDataLen, iv, ivLen, paddingMode, plainDataTemp, plainDataLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            plainData = new byte[plainDataLen[0]];
            // Copies only the plaintext length the service reported.
            System.arraycopy(plainDataTemp, 0, plainData, 0, plainDataLen[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }


        return plainData;
    }

    @Override
    public byte[] dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg,
                                         byte[] iv, int ivLen, byte[] data, int dataLen, int macMode) throws JalteDexException {
        byte[] mac = null;
        // Same 16-byte MAC buffer as the other MAC methods, with workingKeyAlg forwarded in
        // addition to keyUsage.
        byte[] macTemp = new byte[16];
        int[] macLen = new int[1];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iKeyManager.dukptGenMac_X9_24_2017(keyIndex, keyUsage, workingKeyAlg, iv, ivLen, data, dataLen, macMode,
                    macTemp, macLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }
            mac = new byte[macLen[0]];
            System.arraycopy(macTemp, 0, mac, 0, macLen[0]);

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

        return mac;
    }

    @Override
    public String dukptGetKsn(int keyIndex) throws JalteDexException {
        String ksnHex = null;
        // A 16-byte buffer receives the KSN. Its length comes back in a one-element byte array, so
        // the count arrives as a signed byte.
        byte[] ksn = new byte[16];
        byte[] ksnLen = new byte[1];

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            int ret = iKeyManager.dukptGetKsn(keyIndex, ksn, ksnLen);
            if (ret != 0) {
                throw new JalteDexException(ret);
            }

            // Hex-encodes only the first ksnLen[0] bytes: a 10-byte KSN gives 20 characters. A
            // reported length above 16 is clamped to 16 bytes (32 characters), and a zero or
            // negative length gives an empty string.
            ksnHex = byte2HexStr(ksn, ksnLen[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }

        return ksnHex;
    }

    @Override
    public int dukptIncreaseKsn(int keyIndex) {
        // Starts at -1 so that a caught RemoteException is reported as -1. From here on, failures
        // are returned as codes instead of thrown.
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // The service's code is returned unchanged; by the convention the throwing methods
            // apply, 0 is success.
            ret = iKeyManager.dukptIncreaseKsn(keyIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getKeyInfo(int keyIndex, int keyType, int kcvType, KeyInfoResponse keyInfo) {
        // When the service is unreachable or the call throws, keyInfo is left untouched. Callers
        // must check the return code before reading it.
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // A new AIDL response object is filled by the service and then copied field by field
            // into the caller's KeyInfoResponse.
            IKeyInfoResponse iKeyInfoResponse = new IKeyInfoResponse();
            ret = iKeyManager.getKeyInfo(keyIndex, keyType, kcvType, iKeyInfoResponse);
            // On success, algorithm, key length and KCV are copied and the exist flag is set. Any
            // nonzero code only clears the exist flag and leaves the other fields of keyInfo as
            // they were.
            if (ret == 0) {
                keyInfo.setAlgType(iKeyInfoResponse.getAlgType());
                keyInfo.setKeyLen(iKeyInfoResponse.getKeyLen());
                keyInfo.setKcv(iKeyInfoResponse.getKcv());
                keyInfo.setExist(true);
            } else {
                keyInfo.setExist(false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int injectPlainKey(PlainKeyInfo key) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // Copies each field of the caller's PlainKeyInfo into the IPlainKeyInfo that is sent
            // to the service. A null key throws NullPointerException here, which is not caught.
            IPlainKeyInfo info = new IPlainKeyInfo();
            info.setIksn(key.getIksn());
            info.setKeyType(key.getKeyType());
            info.setKcvType(key.getKcvType());
            info.setKeyAlg(key.getKeyAlg());
            info.setKeyIndex(key.getKeyIndex());
            info.setKeyValue(key.getKeyValue());
            info.setKcv(key.getKcv());
            ret = iKeyManager.injectPlainKey(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int injectCipherKey(CipherKeyInfo key) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // Builds the ICipherKeyInfo sent to the service from the caller's CipherKeyInfo. It
            // carries the encrypted key value plus the protection key's index and type in place of
            // a plain key value, and a null key throws NullPointerException.
            ICipherKeyInfo info = new ICipherKeyInfo();
            info.setIksn(key.getIksn());
            info.setKeyType(key.getKeyType());
            info.setKcvType(key.getKcvType());
            info.setKeyAlg(key.getKeyAlg());
            info.setKeyIndex(key.getKeyIndex());
            info.setKcv(key.getKcv());
            info.setCipherKeyValue(key.getCipherKeyValue());
            info.setIndexProtectionKey(key.getIndexProtectionKey());
            info.setTypeProtectionKey(key.getTypeProtectionKey());
            ret = iKeyManager.injectCipherKey(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int checkKeyExist(int keyIndex, int keyType) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // Passes the service's existence result through as is; no other value is derived here.
            ret = iKeyManager.checkKeyExist(keyIndex, keyType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int deleteKey(int keyIndex, int keyType) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ret = iKeyManager.deleteKey(keyIndex, keyType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int deleteAllSymKey() {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // Calls the remote deleteKeyGroup, which takes no index or type, so one call covers
            // the whole group rather than a single key.
            ret = iKeyManager.deleteKeyGroup();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData,
                                  int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // All buffers and lengths are forwarded unchanged; whether each length matches its
            // array is left to the service.
            ret = iKeyManager.loadTr31KeyByIndex(keyIndex, keyType, kbpkIndex, keyBlockData,
                    keyBlockLen, ksnData, ksnLen, kcvType, kcv, kcvLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp) {
        int ret = -1;

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // The null checks run after the connection checks, so a disconnected service reports
            // not connected even when the arrays are null. The three arrays are passed for the
            // service to fill with the modulus, its length and the public exponent.
            if ((modulus == null) || (modulusLen == null) || (pubExp == null)) {
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }

            ret = iKeyManager.getRsaPubKey(keyType, keyIndex, modulus, modulusLen, pubExp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int importKsn(int keyIndex, byte[] ksn, int ksnLen) {
        int ret = -1;

        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }

            // Unlike getRsaPubKey, the KSN array and its length are forwarded without any null or
            // range check.
            ret = iKeyManager.importKsn(keyIndex, ksn, ksnLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
