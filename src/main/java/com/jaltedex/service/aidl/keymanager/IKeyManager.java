/*
 * Defines a binder contract for a key-management service together with both ends of its transport:
 * Proxy turns each call into a Parcel sent through an IBinder, and Stub.onTransact reads that
 * Parcel back, calls the matching method on the service object and writes the int result plus any
 * output arrays into the reply. Both sides rely on one transaction code per method and on the same
 * field order, so any change to a read or write on one side must be mirrored on the other. Output
 * arrays travel only as lengths on the way in; the service side allocates fresh arrays of those
 * lengths, and the proxy copies their returned contents into the caller's arrays. When the remote
 * does not handle a code, a proxy can fall back to a static default implementation set once
 * through Stub.setDefaultImpl, and Default is an implementation whose methods all return 0.
 */
package com.jaltedex.service.aidl.keymanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Each operation returns an int chosen by the service, and results other than that int come back
 * only through caller-supplied arrays or, for getKeyInfo, through the caller's IKeyInfoResponse
 * object.
 */
public interface IKeyManager extends IInterface {

    /**
     * The identifier crosses as a single String and is the only String argument in the interface;
     * the reply carries nothing but the int result.
     */
    int setKeyGroupIdentifier(String strIdentifier) throws RemoteException;

    /**
     * plainData and iv go to the service only, and plainDataLen and ivLen travel as separate ints
     * that nothing here compares with the array lengths. outData and outDataLen are outputs: the
     * caller must size them before the call, for example a 64-byte outData and a one-element
     * outDataLen, because only their lengths cross to the service and the returned contents are
     * copied into exactly those arrays.
     */
    int encryptData(int keyIndex, int keyType, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * Same wire layout as encryptData with cipherData and cipherDataLen in the plaintext slots;
     * outData and outDataLen are again the only arrays whose contents come back.
     */
    int decryptData(int keyIndex, int keyType, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * Field order differs from encryptData: the iv pair comes before the data pair, and there is
     * no encryptMode or paddingMode, only macMode after dataLen. outData and outDataLen are output
     * buffers sized by the caller.
     */
    int genMac(int keyIndex, int keyType, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * Marshalled exactly like encryptData; keyUsage sits in the same second position that keyType
     * takes there, so the service tells the two apart only by transaction code.
     */
    int dukptEncryptData(int keyIndex, int keyUsage, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * Marshalled exactly like decryptData, with keyUsage in the second position; outData and
     * outDataLen receive the results.
     */
    int dukptDecryptData(int keyIndex, int keyUsage, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * Same layout as genMac with keyUsage in the second slot; the MAC bytes and their length come
     * back through outData and outDataLen.
     */
    int dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * workingKeyAlg is an extra third int ahead of encryptMode, which moves every later field one
     * position further than in dukptEncryptData; outData and outDataLen remain the output buffers.
     */
    int dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * Same shape as dukptEncryptData_X9_24_2017 with cipherData and cipherDataLen in the input
     * slots.
     */
    int dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException;

    /**
     * The output buffers are named macData and macDataLen here, but they are handled like outData
     * and outDataLen elsewhere: only their lengths are sent and the filled contents are copied
     * back into them.
     */
    int dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] macData, int[] macDataLen) throws RemoteException;

    /**
     * Both ksnData and ksnDataLen are output buffers, and the second one is a byte array rather
     * than an int array, so it travels with the byte-array Parcel calls on both sides.
     */
    int dukptGetKsn(int keyIndex, byte[] ksnData, byte[] ksnDataLen) throws RemoteException;

    /**
     * Takes only a key index and returns the service's int; no buffer crosses in either direction.
     */
    int dukptIncreaseKsn(int keyIndex) throws RemoteException;

    /**
     * @param keyIndex key index
     * @param keyType  key type
     * @param kcvType  kcv type
     * @param keyInfo  receives the key information
     */
    int getKeyInfo(int keyIndex, int keyType, int kcvType, IKeyInfoResponse keyInfo) throws RemoteException;

    /**
     * The key travels as a Parcelable behind a presence marker, so a null key reaches the service
     * as null; nothing from the key object is read back into the caller's instance.
     */
    int injectPlainKey(IPlainKeyInfo key) throws RemoteException;

    /**
     * Carried the same way as injectPlainKey: a marker, then the ICipherKeyInfo fields when the
     * key is non-null, and only the int result in the reply.
     */
    int injectCipherKey(ICipherKeyInfo key) throws RemoteException;

    /**
     * Only the two ints are sent and only the int result returns; what that value signals is
     * decided by the service.
     */
    int checkKeyExist(int keyIndex, int keyType) throws RemoteException;

    /**
     * Sends keyIndex then keyType, the same order as checkKeyExist, and reads back only the int.
     */
    int deleteKey(int keyIndex, int keyType) throws RemoteException;

    /**
     * Carries no arguments beyond the interface token.
     */
    int deleteAllSymKey() throws RemoteException;

    /**
     * Carries no arguments beyond the interface token; the reply holds only the int result.
     */
    int deleteKeyGroup() throws RemoteException;

    /**
     * Carries no arguments beyond the interface token; the reply holds only the int result.
     */
    int initRsaKey() throws RemoteException;

    /**
     * keyType precedes keyIndex here, the reverse of the symmetric-key methods, and paddingMode is
     * the last field, after the two output buffers; outData and outLen are filled on return.
     */
    int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) throws RemoteException;

    /**
     * Same layout as rsaEncryptByIndex, including paddingMode after the output buffers, with the
     * decrypted bytes returned through outData and outLen.
     */
    int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) throws RemoteException;

    /**
     * Every array here, kcv included, is input only: their contents are sent and nothing but the
     * int result is read back.
     */
    int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData, int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen) throws RemoteException;

    /**
     * modulus and pubExp are both output buffers sized by the caller; only their lengths travel to
     * the service and the filled arrays are copied back.
     */
    int genRsaKeyPair(int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp) throws RemoteException;

    /**
     * Here pubExp is a plain int sent to the service and modulus is an input array, unlike
     * genRsaKeyPair where both come back as outputs.
     */
    int loadRsaPubKey(int keyIndex, int rsaBits, byte[] modulus, int pubExp) throws RemoteException;

    /**
     * keyType comes before keyIndex, as in the RSA cipher methods; modulus and modulusLen are
     * output buffers sized by the caller.
     */
    int getRsaKeyInfoByIndex(int keyType, int keyIndex, byte[] modulus, int[] modulusLen) throws RemoteException;

    /**
     * Three output buffers, modulus, modulusLen and pubExp, copied back in that order after the
     * result.
     */
    int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp) throws RemoteException;

    /**
     * The ksn bytes and ksnLen are inputs; only the int result returns.
     */
    int importKsn(int keyIndex, byte[] ksn, int ksnLen) throws RemoteException;

    /**
     * Sends a raw byte array and a separate length; nothing on either side of this transport reads
     * the bytes.
     */
    int keySystemOperation(byte[] operation, int length) throws RemoteException;

    /**
     * Service-side base: a service extends Stub and implements the IKeyManager methods, and
     * incoming transactions reach onTransact, which decodes them and calls those methods on this
     * same object.
     */
    public abstract static class Stub extends Binder implements IKeyManager {
        /**
         * The interface name; every copy of this literal in the file must stay identical, because
         * the proxy writes it as the interface token and the stub's enforceInterface compares
         * against it.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.keymanager.IKeyManager";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and each method has its
         * own code. Stub and Proxy share these constants, so a client and service built with
         * different numbering would run the wrong method on the same Parcel.
         */
        public static final int TRANSACTION_setKeyGroupIdentifier = 1;
        public static final int TRANSACTION_encryptData = 2;
        public static final int TRANSACTION_decryptData = 3;
        public static final int TRANSACTION_genMac = 4;
        public static final int TRANSACTION_dukptEncryptData = 5;
        public static final int TRANSACTION_dukptDecryptData = 6;
        public static final int TRANSACTION_dukptGenMac = 7;
        public static final int TRANSACTION_dukptEncryptData_X9_24_2017 = 8;
        public static final int TRANSACTION_dukptDecryptData_X9_24_2017 = 9;
        public static final int TRANSACTION_dukptGenMac_X9_24_2017 = 10;
        public static final int TRANSACTION_dukptGetKsn = 11;
        public static final int TRANSACTION_dukptIncreaseKsn = 12;
        public static final int TRANSACTION_getKeyInfo = 13;
        public static final int TRANSACTION_injectPlainKey = 14;
        public static final int TRANSACTION_injectCipherKey = 15;
        public static final int TRANSACTION_checkKeyExist = 16;
        public static final int TRANSACTION_deleteKey = 17;
        public static final int TRANSACTION_deleteAllSymKey = 18;
        public static final int TRANSACTION_deleteKeyGroup = 19;
        public static final int TRANSACTION_initRsaKey = 20;
        public static final int TRANSACTION_rsaEncryptByIndex = 21;
        public static final int TRANSACTION_rsaDecryptByIndex = 22;
        public static final int TRANSACTION_loadTr31KeyByIndex = 23;
        public static final int TRANSACTION_genRsaKeyPair = 24;
        public static final int TRANSACTION_loadRsaPubKey = 25;
        public static final int TRANSACTION_getRsaKeyInfoByIndex = 26;
        public static final int TRANSACTION_getRsaPubKey = 27;
        public static final int TRANSACTION_importKsn = 28;
        /**
         * 29 is the highest code handled; any other code reaching onTransact goes to
         * Binder.onTransact.
         */
        public static final int TRANSACTION_keySystemOperation = 29;

        /**
         * Registers this object under the descriptor so that queryLocalInterface on this binder
         * returns it, which is how asInterface recognises a caller in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.jaltedex.service.aidl.keymanager.IKeyManager");
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process,
         * and otherwise a new Proxy around it. In the local case no Parcel is built, so the
         * service writes straight into the caller's own output arrays; across processes the
         * results reach those arrays only by the copy the proxy makes after the call.
         */
        public static IKeyManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.keymanager.IKeyManager");
                // Both tests are needed: queryLocalInterface yields null for a remote binder, and
                // a local interface registered under this name must also be an IKeyManager before
                // it is returned without wrapping.
                return iin != null && iin instanceof IKeyManager ? (IKeyManager)iin : new IKeyManager.Stub.Proxy(obj);
            }
        }

        /**
         * Only the first non-null implementation is accepted; later calls, and any call with null,
         * return false and keep the one already set. The value lives in a static field of Proxy,
         * so every proxy instance sees it.
         */
        public static boolean setDefaultImpl(IKeyManager impl) {
            if (IKeyManager.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IKeyManager.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Each proxy method reads this after a transact that returns false, to decide whether to
         * call a local implementation instead.
         */
        public static IKeyManager getDefaultImpl() {
            return IKeyManager.Stub.Proxy.sDefaultImpl;
        }

        /**
         * On the service side the Stub is its own binder, so this returns the object itself.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each method case first calls enforceInterface, which checks the token the proxy wrote
         * and throws on a mismatch, then reads arguments in exactly the order the matching Proxy
         * method wrote them. After the call it writes the no-exception marker, the int result and
         * then any output arrays, which is the order Proxy reads them back.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.jaltedex.service.aidl.keymanager.IKeyManager";
            switch(code) {
                // readString returns what the proxy wrote, so a null identifier from the caller
                // arrives here as null.
                case TRANSACTION_setKeyGroupIdentifier: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    int _result = this.setKeyGroupIdentifier(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Reads three ints, the plaintext array and its length, the IV array and its
                // length, the padding mode, and then two lengths that describe output buffers
                // rather than data.
                case TRANSACTION_encryptData: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    int _arg8_length = data.readInt();
                    byte[] _arg8;
                    // A negative length, which the proxy writes for a null argument, becomes null;
                    // otherwise a zero-filled array of that size is made for the service to fill.
                    // For example, a caller's 32-byte outData arrives as 32 and the service
                    // receives new byte[32].
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new byte[_arg8_length];
                    }

                    int _arg9_length = data.readInt();
                    int[] _arg9;
                    // Same rule for the int output: -1 gives null, while a one-element outDataLen
                    // from the caller arrives as 1 and becomes new int[1].
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new int[_arg9_length];
                    }

                    // The implementation receives freshly allocated output arrays, never the
                    // caller's, so whatever it stores in them is exactly what the reply carries
                    // back.
                    int _result = this.encryptData(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Written after the result because the proxy reads the result first, then
                    // outData, then outDataLen.
                    reply.writeByteArray(_arg8);
                    reply.writeIntArray(_arg9);
                    return true;
                }
                // Same layout as encryptData, with the ciphertext in the fourth and fifth fields;
                // only the called method differs.
                case TRANSACTION_decryptData: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    int _arg8_length = data.readInt();
                    byte[] _arg8;
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new byte[_arg8_length];
                    }

                    int _arg9_length = data.readInt();
                    int[] _arg9;
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new int[_arg9_length];
                    }

                    int _result = this.decryptData(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg8);
                    reply.writeIntArray(_arg9);
                    return true;
                }
                // Here the IV pair is read before the data pair and only macMode follows, so the
                // output lengths are the eighth and ninth fields instead of the ninth and tenth as
                // in encryptData.
                case TRANSACTION_genMac: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    int _arg7_length = data.readInt();
                    byte[] _arg7;
                    if (_arg7_length < 0) {
                        _arg7 = null;
                    } else {
                        _arg7 = new byte[_arg7_length];
                    }

                    int _arg8_length = data.readInt();
                    int[] _arg8;
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new int[_arg8_length];
                    }

                    int _result = this.genMac(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The MAC buffer goes back first and its int companion second, matching the
                    // proxy's two reads.
                    reply.writeByteArray(_arg7);
                    reply.writeIntArray(_arg8);
                    return true;
                }
                // Decoded exactly like encryptData; keyUsage occupies the second int and only the
                // target method differs.
                case TRANSACTION_dukptEncryptData: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    int _arg8_length = data.readInt();
                    byte[] _arg8;
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new byte[_arg8_length];
                    }

                    int _arg9_length = data.readInt();
                    int[] _arg9;
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new int[_arg9_length];
                    }

                    int _result = this.dukptEncryptData(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg8);
                    reply.writeIntArray(_arg9);
                    return true;
                }
                // Decoded exactly like decryptData, with keyUsage as the second int.
                case TRANSACTION_dukptDecryptData: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    int _arg8_length = data.readInt();
                    byte[] _arg8;
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new byte[_arg8_length];
                    }

                    int _arg9_length = data.readInt();
                    int[] _arg9;
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new int[_arg9_length];
                    }

                    int _result = this.dukptDecryptData(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg8);
                    reply.writeIntArray(_arg9);
                    return true;
                }
                // Decoded exactly like genMac: iv pair, data pair, macMode, then the two output
                // lengths.
                case TRANSACTION_dukptGenMac: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    int _arg7_length = data.readInt();
                    byte[] _arg7;
                    if (_arg7_length < 0) {
                        _arg7 = null;
                    } else {
                        _arg7 = new byte[_arg7_length];
                    }

                    int _arg8_length = data.readInt();
                    int[] _arg8;
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new int[_arg8_length];
                    }

                    int _result = this.dukptGenMac(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg7);
                    reply.writeIntArray(_arg8);
                    return true;
                }
                // workingKeyAlg is the third int, so the input arrays move to fields five and
                // seven and the output lengths to fields ten and eleven.
                case TRANSACTION_dukptEncryptData_X9_24_2017: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    byte[] _arg6 = data.createByteArray();
                    int _arg7 = data.readInt();
                    int _arg8 = data.readInt();
                    int _arg9_length = data.readInt();
                    byte[] _arg9;
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new byte[_arg9_length];
                    }

                    int _arg10_length = data.readInt();
                    int[] _arg10;
                    if (_arg10_length < 0) {
                        _arg10 = null;
                    } else {
                        _arg10 = new int[_arg10_length];
                    }

                    int _result = this.dukptEncryptData_X9_24_2017(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg9);
                    reply.writeIntArray(_arg10);
                    return true;
                }
                // Same eleven-field layout as the encrypt case, with the ciphertext in fields five
                // and six.
                case TRANSACTION_dukptDecryptData_X9_24_2017: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    byte[] _arg6 = data.createByteArray();
                    int _arg7 = data.readInt();
                    int _arg8 = data.readInt();
                    int _arg9_length = data.readInt();
                    byte[] _arg9;
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new byte[_arg9_length];
                    }

                    int _arg10_length = data.readInt();
                    int[] _arg10;
                    if (_arg10_length < 0) {
                        _arg10 = null;
                    } else {
                        _arg10 = new int[_arg10_length];
                    }

                    int _result = this.dukptDecryptData_X9_24_2017(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg9);
                    reply.writeIntArray(_arg10);
                    return true;
                }
                // Fields run keyIndex, keyUsage, workingKeyAlg, iv, ivLen, data, dataLen, macMode,
                // and then the lengths of macData and macDataLen as fields nine and ten.
                case TRANSACTION_dukptGenMac_X9_24_2017: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    int _arg8_length = data.readInt();
                    byte[] _arg8;
                    if (_arg8_length < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new byte[_arg8_length];
                    }

                    int _arg9_length = data.readInt();
                    int[] _arg9;
                    if (_arg9_length < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new int[_arg9_length];
                    }

                    int _result = this.dukptGenMac_X9_24_2017(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg8);
                    reply.writeIntArray(_arg9);
                    return true;
                }
                // Both buffers are byte arrays and both are outputs, so two lengths are read and
                // the reply carries two byte arrays after the result.
                case TRANSACTION_dukptGetKsn: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1_length = data.readInt();
                    byte[] _arg1;
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new byte[_arg1_length];
                    }

                    int _arg2_length = data.readInt();
                    byte[] _arg2;
                    if (_arg2_length < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_arg2_length];
                    }

                    int _result = this.dukptGetKsn(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                // Only the key index is read; the reply holds just the int result.
                case TRANSACTION_dukptIncreaseKsn: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _result = this.dukptIncreaseKsn(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // The caller's keyInfo is never sent; a new IKeyInfoResponse is built here for the
                // service to fill and is then serialised into the reply.
                case TRANSACTION_getKeyInfo: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    IKeyInfoResponse _arg3 = new IKeyInfoResponse();
                    int _result = this.getKeyInfo(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The presence marker is always 1 on this path, so Proxy always calls
                    // readFromParcel on the caller's keyInfo. The flag marks the object as a
                    // returned value.
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // A zero marker means the caller passed null, so the service receives null; any
                // other value means a full IPlainKeyInfo follows, rebuilt through its CREATOR from
                // the same Parcel.
                case TRANSACTION_injectPlainKey: {
                    data.enforceInterface(descriptor);
                    IPlainKeyInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = IPlainKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    int _result = this.injectPlainKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Same marker rule as injectPlainKey, with ICipherKeyInfo.CREATOR rebuilding the
                // key when the marker is non-zero.
                case TRANSACTION_injectCipherKey: {
                    data.enforceInterface(descriptor);
                    ICipherKeyInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = ICipherKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    int _result = this.injectCipherKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Two ints in, the int result out; no arrays are involved.
                case TRANSACTION_checkKeyExist: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.checkKeyExist(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Reads keyIndex then keyType, the order the proxy writes them.
                case TRANSACTION_deleteKey: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.deleteKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Only the token is checked; there are no arguments to read.
                case TRANSACTION_deleteAllSymKey: {
                    data.enforceInterface(descriptor);
                    int _result = this.deleteAllSymKey();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Only the token is checked; there are no arguments to read.
                case TRANSACTION_deleteKeyGroup: {
                    data.enforceInterface(descriptor);
                    int _result = this.deleteKeyGroup();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Only the token is checked; there are no arguments to read.
                case TRANSACTION_initRsaKey: {
                    data.enforceInterface(descriptor);
                    int _result = this.initRsaKey();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // keyType is read before keyIndex, and paddingMode is read last, after the two
                // output lengths, matching where the proxy writes it; moving any of these reads
                // would shift every later value.
                case TRANSACTION_rsaEncryptByIndex: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    int _arg4_length = data.readInt();
                    byte[] _arg4;
                    if (_arg4_length < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new byte[_arg4_length];
                    }

                    int _arg5_length = data.readInt();
                    int[] _arg5;
                    if (_arg5_length < 0) {
                        _arg5 = null;
                    } else {
                        _arg5 = new int[_arg5_length];
                    }

                    int _arg6 = data.readInt();
                    int _result = this.rsaEncryptByIndex(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg4);
                    reply.writeIntArray(_arg5);
                    return true;
                }
                // Same field order as rsaEncryptByIndex, including paddingMode after the output
                // lengths.
                case TRANSACTION_rsaDecryptByIndex: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    int _arg4_length = data.readInt();
                    byte[] _arg4;
                    if (_arg4_length < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new byte[_arg4_length];
                    }

                    int _arg5_length = data.readInt();
                    int[] _arg5;
                    if (_arg5_length < 0) {
                        _arg5 = null;
                    } else {
                        _arg5 = new int[_arg5_length];
                    }

                    int _arg6 = data.readInt();
                    int _result = this.rsaDecryptByIndex(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg4);
                    reply.writeIntArray(_arg5);
                    return true;
                }
                // All three byte arrays are inputs rebuilt with createByteArray, each followed by
                // its length int, and the reply carries only the result.
                case TRANSACTION_loadTr31KeyByIndex: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    byte[] _arg8 = data.createByteArray();
                    int _arg9 = data.readInt();
                    int _result = this.loadTr31KeyByIndex(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // modulus and pubExp arrive as lengths only and go back as filled arrays after the
                // result.
                case TRANSACTION_genRsaKeyPair: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3_length = data.readInt();
                    byte[] _arg3;
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_length];
                    }

                    int _arg4_length = data.readInt();
                    int[] _arg4;
                    if (_arg4_length < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new int[_arg4_length];
                    }

                    int _result = this.genRsaKeyPair(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    reply.writeIntArray(_arg4);
                    return true;
                }
                // The modulus is an input array and pubExp an ordinary int, so no output array is
                // allocated and the reply holds only the result.
                case TRANSACTION_loadRsaPubKey: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    int _result = this.loadRsaPubKey(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // keyType then keyIndex, followed by the lengths of the two output buffers.
                case TRANSACTION_getRsaKeyInfoByIndex: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2_length = data.readInt();
                    byte[] _arg2;
                    if (_arg2_length < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_arg2_length];
                    }

                    int _arg3_length = data.readInt();
                    int[] _arg3;
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new int[_arg3_length];
                    }

                    int _result = this.getRsaKeyInfoByIndex(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg2);
                    reply.writeIntArray(_arg3);
                    return true;
                }
                // Three output lengths in a row; the reply returns the arrays in that same order
                // after the result.
                case TRANSACTION_getRsaPubKey: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2_length = data.readInt();
                    byte[] _arg2;
                    if (_arg2_length < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_arg2_length];
                    }

                    int _arg3_length = data.readInt();
                    int[] _arg3;
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new int[_arg3_length];
                    }

                    int _arg4_length = data.readInt();
                    int[] _arg4;
                    if (_arg4_length < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new int[_arg4_length];
                    }

                    int _result = this.getRsaPubKey(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg2);
                    reply.writeIntArray(_arg3);
                    reply.writeIntArray(_arg4);
                    return true;
                }
                // The ksn bytes and their length are inputs only; nothing but the result is
                // written back.
                case TRANSACTION_importKsn: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _result = this.importKsn(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // The operation bytes and the length int are passed through unchanged to the
                // implementation.
                case TRANSACTION_keySystemOperation: {
                    data.enforceInterface(descriptor);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int _result = this.keySystemOperation(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // INTERFACE_TRANSACTION answers with the descriptor and skips enforceInterface,
                // so any client can learn which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                // Binder.onTransact returns false for codes it does not recognise, and that false
                // is what a proxy's transact reports before it tries the default implementation.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that holds the remote binder and turns each call into one
         * transact with flags 0, so the calling thread waits for the reply before the method
         * returns.
         */
        public static class Proxy implements IKeyManager {
            /**
             * Static and public, so it is shared by every Proxy and can also be assigned directly,
             * without going through the first-wins check in Stub.setDefaultImpl.
             */
            public static IKeyManager sDefaultImpl;
            /**
             * The binder that all transactions go to; it is also what asBinder hands out.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this proxy, so passing the result to
             * Stub.asInterface in another place yields a proxy for the same service.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same literal the proxy writes as its interface token.
             */
            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.keymanager.IKeyManager";
            }

            /**
             * Each proxy method follows one pattern: obtain two pooled Parcels, write the token
             * and arguments, transact, then read the exception marker, the int result and any
             * output arrays. The finally block recycles both Parcels on every path, including the
             * early return through the default implementation.
             */
            @Override
            public int setKeyGroupIdentifier(String strIdentifier) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    // The token must be written first, because the stub's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeString(strIdentifier);
                    boolean _status = this.mRemote.transact(TRANSACTION_setKeyGroupIdentifier, _data, _reply, 0);
                    // A false status means the remote did not handle this code; if a default
                    // implementation is installed the call is repeated on it locally and its value
                    // returned without reading the reply. Without one, execution continues into
                    // the reply reads below.
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().setKeyGroupIdentifier(strIdentifier);
                        return _result;
                    }

                    // Rethrows an exception recorded in the reply; every method case of the stub
                    // writes the no-exception marker first, so on that path this only consumes the
                    // marker before the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // The reply is recycled before the data Parcel; after recycling neither may be
                    // touched again, which is why the result is copied into a local first.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes keyIndex, keyType, encryptMode, the plaintext and its length, the IV and its
             * length and paddingMode, then the sizes of the two output buffers, the same ten-field
             * order the stub reads.
             */
            @Override
            public int encryptData(int keyIndex, int keyType, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(encryptMode);
                    _data.writeByteArray(plainData);
                    _data.writeInt(plainDataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeInt(paddingMode);
                    // Only the buffer length is sent, or -1 for null, which the stub turns back
                    // into null; the current contents of outData never leave this process.
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_encryptData, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().encryptData(keyIndex, keyType, encryptMode, plainData, plainDataLen, iv, ivLen, paddingMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // readByteArray copies the returned bytes into the caller's existing outData
                    // instead of replacing the reference, so the caller sees the result through
                    // its own array. The sizes agree because the stub allocated its array from the
                    // length sent above, for example 64 sent and 64 returned.
                    _reply.readByteArray(outData);
                    // Read after outData, mirroring the stub's write order; a one-element
                    // outDataLen gets back the single int the service stored.
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Identical to encryptData except that cipherData and cipherDataLen fill the fourth
             * and fifth slots and the transaction code is TRANSACTION_decryptData.
             */
            @Override
            public int decryptData(int keyIndex, int keyType, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(encryptMode);
                    _data.writeByteArray(cipherData);
                    _data.writeInt(cipherDataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeInt(paddingMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_decryptData, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().decryptData(keyIndex, keyType, encryptMode, cipherData, cipherDataLen, iv, ivLen, paddingMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The decrypted bytes land in the caller's outData in place, the same
                    // copy-back as encryptData.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes the IV pair before the data pair and only macMode after them, then the two
             * output sizes; the stub's genMac case reads them in this order.
             */
            @Override
            public int genMac(int keyIndex, int keyType, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    _data.writeInt(macMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_genMac, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().genMac(keyIndex, keyType, iv, ivLen, data, dataLen, macMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The MAC result is copied into the caller's outData, followed by the
                    // outDataLen contents.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same ten-field layout as encryptData with keyUsage as the second int, sent under
             * TRANSACTION_dukptEncryptData.
             */
            @Override
            public int dukptEncryptData(int keyIndex, int keyUsage, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(encryptMode);
                    _data.writeByteArray(plainData);
                    _data.writeInt(plainDataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeInt(paddingMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptEncryptData, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptEncryptData(keyIndex, keyUsage, encryptMode, plainData, plainDataLen, iv, ivLen, paddingMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // Results are copied into the caller's outData and outDataLen in place, in
                    // that order.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same ten-field layout as decryptData with keyUsage as the second int, sent under
             * TRANSACTION_dukptDecryptData.
             */
            @Override
            public int dukptDecryptData(int keyIndex, int keyUsage, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(encryptMode);
                    _data.writeByteArray(cipherData);
                    _data.writeInt(cipherDataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeInt(paddingMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptDecryptData, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptDecryptData(keyIndex, keyUsage, encryptMode, cipherData, cipherDataLen, iv, ivLen, paddingMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The returned plaintext is copied into the caller's outData, then outDataLen
                    // is filled.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same nine-field layout as genMac, with keyUsage second, sent under
             * TRANSACTION_dukptGenMac.
             */
            @Override
            public int dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyUsage);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    _data.writeInt(macMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptGenMac, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptGenMac(keyIndex, keyUsage, iv, ivLen, data, dataLen, macMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * workingKeyAlg is written third, before encryptMode, giving eleven fields; the stub's
             * matching case reads it in the same position.
             */
            @Override
            public int dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(workingKeyAlg);
                    _data.writeInt(encryptMode);
                    _data.writeByteArray(plainData);
                    _data.writeInt(plainDataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeInt(paddingMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptEncryptData_X9_24_2017, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptEncryptData_X9_24_2017(keyIndex, keyUsage, workingKeyAlg, encryptMode, plainData, plainDataLen, iv, ivLen, paddingMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // Output copy-back works as in encryptData: outData first, then outDataLen.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Eleven fields as in dukptEncryptData_X9_24_2017, with the ciphertext pair in fields
             * five and six.
             */
            @Override
            public int dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(workingKeyAlg);
                    _data.writeInt(encryptMode);
                    _data.writeByteArray(cipherData);
                    _data.writeInt(cipherDataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeInt(paddingMode);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptDecryptData_X9_24_2017, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptDecryptData_X9_24_2017(keyIndex, keyUsage, workingKeyAlg, encryptMode, cipherData, cipherDataLen, iv, ivLen, paddingMode, outData, outDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes workingKeyAlg third, then the IV pair, the data pair and macMode, and finally
             * the sizes of macData and macDataLen.
             */
            @Override
            public int dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] macData, int[] macDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(workingKeyAlg);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    _data.writeInt(macMode);
                    if (macData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(macData.length);
                    }

                    if (macDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(macDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptGenMac_X9_24_2017, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptGenMac_X9_24_2017(keyIndex, keyUsage, workingKeyAlg, iv, ivLen, data, dataLen, macMode, macData, macDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // macData and macDataLen receive the returned contents in place, in the order
                    // the stub wrote them.
                    _reply.readByteArray(macData);
                    _reply.readIntArray(macDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends only the key index and the two buffer sizes; a 10-byte ksnData sent as length
             * 10 comes back as 10 bytes copied into the caller's array.
             */
            @Override
            public int dukptGetKsn(int keyIndex, byte[] ksnData, byte[] ksnDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    if (ksnData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ksnData.length);
                    }

                    if (ksnDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ksnDataLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_dukptGetKsn, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptGetKsn(keyIndex, ksnData, ksnDataLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(ksnData);
                    // ksnDataLen is a byte array, so it is read with readByteArray like ksnData
                    // rather than with readIntArray.
                    _reply.readByteArray(ksnDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The simplest call shape: one int in, one int out, no output arrays.
             */
            @Override
            public int dukptIncreaseKsn(int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    boolean _status = this.mRemote.transact(TRANSACTION_dukptIncreaseKsn, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().dukptIncreaseKsn(keyIndex);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * No part of keyInfo is sent. On a handled call keyInfo.readFromParcel fills the
             * caller's object in place, so keyInfo must be non-null; on the fallback path the same
             * object is passed to the default implementation instead.
             */
            @Override
            public int getKeyInfo(int keyIndex, int keyType, int kcvType, IKeyInfoResponse keyInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(kcvType);
                    boolean _status = this.mRemote.transact(TRANSACTION_getKeyInfo, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().getKeyInfo(keyIndex, keyType, kcvType, keyInfo);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        keyInfo.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes 1 and the key's fields with flag 0, or just 0 for a null key; the stub reads
             * the same marker to decide whether a key follows, and nothing is read back into key.
             */
            @Override
            public int injectPlainKey(IPlainKeyInfo key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    if (key != null) {
                        _data.writeInt(1);
                        key.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_injectPlainKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().injectPlainKey(key);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same marker scheme as injectPlainKey for an ICipherKeyInfo; only the int result is
             * read from the reply.
             */
            @Override
            public int injectCipherKey(ICipherKeyInfo key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    if (key != null) {
                        _data.writeInt(1);
                        key.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_injectCipherKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().injectCipherKey(key);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Two ints in and one int out; the result value is passed through unchanged.
             */
            @Override
            public int checkKeyExist(int keyIndex, int keyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    boolean _status = this.mRemote.transact(TRANSACTION_checkKeyExist, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().checkKeyExist(keyIndex, keyType);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends keyIndex then keyType and returns the service's int.
             */
            @Override
            public int deleteKey(int keyIndex, int keyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    boolean _status = this.mRemote.transact(TRANSACTION_deleteKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().deleteKey(keyIndex, keyType);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends only the token and returns the service's int.
             */
            @Override
            public int deleteAllSymKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    boolean _status = this.mRemote.transact(TRANSACTION_deleteAllSymKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().deleteAllSymKey();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends only the token and returns the service's int.
             */
            @Override
            public int deleteKeyGroup() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    boolean _status = this.mRemote.transact(TRANSACTION_deleteKeyGroup, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().deleteKeyGroup();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends only the token and returns the service's int.
             */
            @Override
            public int initRsaKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    boolean _status = this.mRemote.transact(TRANSACTION_initRsaKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().initRsaKey();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * keyType is written before keyIndex, the input data and its length follow, then the
             * two output sizes.
             */
            @Override
            public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outLen.length);
                    }

                    // paddingMode goes after the output sizes, not with the other inputs, because
                    // that is where the stub reads it.
                    _data.writeInt(paddingMode);
                    boolean _status = this.mRemote.transact(TRANSACTION_rsaEncryptByIndex, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().rsaEncryptByIndex(keyType, keyIndex, data, dataLen, outData, outLen, paddingMode);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The result bytes are copied into the caller's outData, then outLen is filled
                    // in place.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same field order as rsaEncryptByIndex, including paddingMode after the output sizes.
             */
            @Override
            public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outLen.length);
                    }

                    _data.writeInt(paddingMode);
                    boolean _status = this.mRemote.transact(TRANSACTION_rsaDecryptByIndex, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().rsaDecryptByIndex(keyType, keyIndex, data, dataLen, outData, outLen, paddingMode);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes all ten fields as inputs, each array followed by its length int, and reads
             * back only the result.
             */
            @Override
            public int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData, int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(kbpkIndex);
                    _data.writeByteArray(keyBlockData);
                    _data.writeInt(keyBlockLen);
                    _data.writeByteArray(ksnData);
                    _data.writeInt(ksnLen);
                    _data.writeInt(kcvType);
                    _data.writeByteArray(kcv);
                    _data.writeInt(kcvLen);
                    boolean _status = this.mRemote.transact(TRANSACTION_loadTr31KeyByIndex, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().loadTr31KeyByIndex(keyIndex, keyType, kbpkIndex, keyBlockData, keyBlockLen, ksnData, ksnLen, kcvType, kcv, kcvLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends keyIndex, rsaBits and crtMode, then the sizes of modulus and pubExp; the stub
             * allocates both for the service to fill.
             */
            @Override
            public int genRsaKeyPair(int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(rsaBits);
                    _data.writeInt(crtMode);
                    if (modulus == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(modulus.length);
                    }

                    if (pubExp == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pubExp.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_genRsaKeyPair, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().genRsaKeyPair(keyIndex, rsaBits, crtMode, modulus, pubExp);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The generated modulus is copied into the caller's array, so its size must
                    // equal what the service returns, which is the size sent above.
                    _reply.readByteArray(modulus);
                    _reply.readIntArray(pubExp);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * modulus is sent as data and pubExp as a plain int; only the int result returns.
             */
            @Override
            public int loadRsaPubKey(int keyIndex, int rsaBits, byte[] modulus, int pubExp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeInt(rsaBits);
                    _data.writeByteArray(modulus);
                    _data.writeInt(pubExp);
                    boolean _status = this.mRemote.transact(TRANSACTION_loadRsaPubKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().loadRsaPubKey(keyIndex, rsaBits, modulus, pubExp);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * keyType then keyIndex, then the sizes of modulus and modulusLen, which come back
             * filled in place.
             */
            @Override
            public int getRsaKeyInfoByIndex(int keyType, int keyIndex, byte[] modulus, int[] modulusLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    if (modulus == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(modulus.length);
                    }

                    if (modulusLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(modulusLen.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_getRsaKeyInfoByIndex, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().getRsaKeyInfoByIndex(keyType, keyIndex, modulus, modulusLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(modulus);
                    _reply.readIntArray(modulusLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends the three output sizes in order, and the reply returns modulus, modulusLen and
             * pubExp in that same order.
             */
            @Override
            public int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    if (modulus == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(modulus.length);
                    }

                    if (modulusLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(modulusLen.length);
                    }

                    if (pubExp == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pubExp.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_getRsaPubKey, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().getRsaPubKey(keyType, keyIndex, modulus, modulusLen, pubExp);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(modulus);
                    _reply.readIntArray(modulusLen);
                    _reply.readIntArray(pubExp);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The ksn array and ksnLen are inputs; only the int result comes back.
             */
            @Override
            public int importKsn(int keyIndex, byte[] ksn, int ksnLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(ksn);
                    _data.writeInt(ksnLen);
                    boolean _status = this.mRemote.transact(TRANSACTION_importKsn, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().importKsn(keyIndex, ksn, ksnLen);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends the operation bytes and the length int unchanged, and returns the service's
             * int.
             */
            @Override
            public int keySystemOperation(byte[] operation, int length) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.keymanager.IKeyManager");
                    _data.writeByteArray(operation);
                    _data.writeInt(length);
                    boolean _status = this.mRemote.transact(TRANSACTION_keySystemOperation, _data, _reply, 0);
                    if (!_status && IKeyManager.Stub.getDefaultImpl() != null) {
                        _result = IKeyManager.Stub.getDefaultImpl().keySystemOperation(operation, length);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Implementation that does nothing: every method returns 0 without touching output arrays or
     * the keyInfo object, and asBinder returns null. Installed through Stub.setDefaultImpl, it
     * makes calls the remote does not handle return 0 with the caller's buffers left as they were.
     */
    public static class Default implements IKeyManager {
        /**
         * Returns 0 and ignores the identifier.
         */
        @Override
        public int setKeyGroupIdentifier(String strIdentifier) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and leaves outData and outDataLen as the caller passed them.
         */
        @Override
        public int encryptData(int keyIndex, int keyType, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and leaves the output buffers as the caller passed them.
         */
        @Override
        public int decryptData(int keyIndex, int keyType, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int genMac(int keyIndex, int keyType, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptEncryptData(int keyIndex, int keyUsage, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptDecryptData(int keyIndex, int keyUsage, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] macData, int[] macDataLen) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 without writing into ksnData or ksnDataLen.
         */
        @Override
        public int dukptGetKsn(int keyIndex, byte[] ksnData, byte[] ksnDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int dukptIncreaseKsn(int keyIndex) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and leaves keyInfo unchanged, unlike a handled remote call, which fills it
         * through readFromParcel.
         */
        @Override
        public int getKeyInfo(int keyIndex, int keyType, int kcvType, IKeyInfoResponse keyInfo) throws RemoteException {
            return 0;
        }

        @Override
        public int injectPlainKey(IPlainKeyInfo key) throws RemoteException {
            return 0;
        }

        @Override
        public int injectCipherKey(ICipherKeyInfo key) throws RemoteException {
            return 0;
        }

        @Override
        public int checkKeyExist(int keyIndex, int keyType) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteKey(int keyIndex, int keyType) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteAllSymKey() throws RemoteException {
            return 0;
        }

        @Override
        public int deleteKeyGroup() throws RemoteException {
            return 0;
        }

        @Override
        public int initRsaKey() throws RemoteException {
            return 0;
        }

        @Override
        public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) throws RemoteException {
            return 0;
        }

        @Override
        public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) throws RemoteException {
            return 0;
        }

        @Override
        public int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData, int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 with modulus and pubExp left as the caller passed them.
         */
        @Override
        public int genRsaKeyPair(int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp) throws RemoteException {
            return 0;
        }

        @Override
        public int loadRsaPubKey(int keyIndex, int rsaBits, byte[] modulus, int pubExp) throws RemoteException {
            return 0;
        }

        @Override
        public int getRsaKeyInfoByIndex(int keyType, int keyIndex, byte[] modulus, int[] modulusLen) throws RemoteException {
            return 0;
        }

        @Override
        public int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp) throws RemoteException {
            return 0;
        }

        @Override
        public int importKsn(int keyIndex, byte[] ksn, int ksnLen) throws RemoteException {
            return 0;
        }

        @Override
        public int keySystemOperation(byte[] operation, int length) throws RemoteException {
            return 0;
        }

        /**
         * Returns null because there is no binder behind this object.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
