/*
 * Forwards each Insider call to a remote IInsider service over Android binder. Every method
 * follows the same path: ask JalteDexSdk for the current IServiceManager, obtain the IInsider
 * binder for the caller's token, then delegate with the remaining arguments unchanged. A missing
 * manager or binder returns JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED, and a RemoteException
 * is printed and turned into -1. Nothing about the remote connection is cached between calls, so
 * the methods can be used in any order once the SDK has a service manager.
 */
package com.jaltedex.sytadex.Impl;

import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.insider.IInsider;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.insider.Insider;

/**
 * Holds no per-call state, so one shared instance serves all callers; only the two static fields
 * are shared.
 */
public class InsiderImpl implements Insider {

    /**
     * Written by getInstance on every call; the forwarding methods below fetch their own manager
     * from JalteDexSdk instead of reading this field.
     */
    private static IServiceManager iServiceManager;
    /**
     * Created lazily inside getInstance and kept for the life of the class loader.
     */
    private static InsiderImpl instance = null;

    /**
     * Locking on the class object makes the null check and creation atomic, so two threads calling
     * at once still get the same instance.
     */
    public static InsiderImpl getInstance() {
        synchronized (InsiderImpl.class) {
            if (null == instance) {
                instance = new InsiderImpl();
            }
            // Runs on every call, not just the first, so the static field holds whatever manager
            // the SDK had at the latest call, possibly null.
            iServiceManager = JalteDexSdk.getServiceManager();
            return instance;
        }
    }

    @Override
    public int transmitCmd(String token, byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int timeout) {

        // Starts at -1 so that a RemoteException, which skips the assignment below, falls through
        // to return -1 rather than a status the service never sent.
        int ret = -1;
        IInsider iInsider = null;
        try {
            // Looked up again for each call; if the SDK has no manager yet, the method stops here
            // without touching the binder.
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            // The token only selects which IInsider binder the manager hands back and is not
            // forwarded to the remote method; Stub.asInterface turns a null binder into null,
            // which the next check catches.
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            // For example, if getInsider returns null for an unknown token, iInsider is null and
            // the caller gets ERR_SDK_SERVICE_NOT_CONNECTED, the same code as having no manager at
            // all.
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // Buffers and the outDatalen array are handed to the service as given, and the
                // remote status code becomes this method's return value unchanged.
                ret = iInsider.transmitCmd(inData, inDataLen, outData, outDatalen, timeout);
            }
        } catch (RemoteException e) {
            // The exception is only printed; the caller sees just the -1 from ret and cannot tell
            // a binder failure from a service that itself returned -1.
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int genRsaKeyPairForWise(String token, int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // keyIndex, rsaBits, crtMode and the modulus and pubExp arrays are passed through
                // in the same order as received; no range checking happens on this side.
                ret = iInsider.genRsaKeyPairForWise(keyIndex, rsaBits, crtMode, modulus, pubExp);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getRsaPairKey(String token, int keyIndex, int[] rsaBits, byte[] crtMode, byte[] modulus, int[] pubExp, byte[] d, byte[] p,
                             byte[] q, byte[] dp, byte[] dq, byte[] qinv) {

        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // All eleven key-component arguments go to the service in the same order as this
                // method's parameters, so the order must stay aligned with IInsider.getRsaPairKey.
                ret = iInsider.getRsaPairKey(keyIndex, rsaBits, crtMode, modulus, pubExp, d, p,
                        q, dp, dq, qinv);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int enableLog(String token, int on_off, int policy) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // on_off and policy are forwarded as raw ints; any meaning or validation of their
                // values belongs to the service.
                ret = iInsider.enableLog(on_off, policy);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getLog(String token, int flag) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // Only the int status comes back here; no log data is returned through this
                // method's signature.
                ret = iInsider.getLog(flag);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int loadRsaEncryptedSymKey(String token, int keyType, int keyIndex, int alg, int protectKeyIndex, byte[] iKsnData, int ksnLen,
                                      byte[] keyData, int keyDataLen, int kcvType, byte[] kcv, int kcvLen, int paddingMode) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // The twelve arguments after the token are forwarded in order, including the
                // separate length values ksnLen, keyDataLen and kcvLen, which are not checked
                // against their arrays here.
                ret = iInsider.loadRsaEncryptedSymKey(keyType, keyIndex, alg, protectKeyIndex, iKsnData, ksnLen,
                        keyData, keyDataLen, kcvType, kcv, kcvLen, paddingMode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int rsaEncryptByIndex(String token, int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // The public name rsaEncryptByIndex maps onto the remote rsaEncryptByIndexForWise,
                // so renaming either side means updating this mapping.
                ret = iInsider.rsaEncryptByIndexForWise(keyType, keyIndex, data, dataLen, outData, outLen, paddingMode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int rsaDecryptByIndex(String token, int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // As with encryption, the public rsaDecryptByIndex delegates to the remote
                // rsaDecryptByIndexForWise with the arguments in the same order.
                ret = iInsider.rsaDecryptByIndexForWise(keyType, keyIndex, data, dataLen, outData, outLen, paddingMode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int enumKey(String token, int keyGroup, int keyType, byte[] data, int[] dataLen) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // keyGroup and keyType go to the service, and data and dataLen are passed along as
                // is for the remote call.
                ret = iInsider.enumKey(keyGroup, keyType, data, dataLen);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int testAllSpGpio(String token) {
        // Like the methods above, a RemoteException returns -1.
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // Takes no arguments beyond the token used to pick the binder; only the status
                // code comes back.
                ret = iInsider.testAllSpGpio();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int printData(String token, byte[] data) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // The byte array is the only payload forwarded; its length is not sent separately,
                // unlike the flash methods below.
                ret = iInsider.printData(data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int readFlash(String token, int destAddr, byte[] data, int dataLen) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // destAddr and dataLen are forwarded unchecked, so bounds on the address and on
                // dataLen against data.length are left to the service.
                ret = iInsider.readFlash(destAddr, data, dataLen);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int writeFlash(String token, int destAddr, byte[] data, int dataLen) {
        int ret = -1;
        IInsider iInsider = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (null == serviceManager) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            iInsider = IInsider.Stub.asInterface(serviceManager.getInsider(token));
            if (null == iInsider) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            } else {
                // Mirrors readFlash with the same argument order; a binder failure during the
                // write still yields -1, so the caller cannot tell whether the write was applied.
                ret = iInsider.writeFlash(destAddr, data, dataLen);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

}
