/*
 * Defines a Binder IPC contract and the two halves that carry its calls between processes. A
 * client gets an IInsider from Stub.asInterface. Inside the same process it receives the service
 * object itself; otherwise it receives a Proxy that writes each call into a Parcel, tagged with
 * the interface token and a transaction code. The service's Stub subclass decodes the Parcel in
 * onTransact, runs its own implementation, and writes back an int result (or a Bundle) plus any
 * out arrays, so both sides must read and write fields in exactly the same order. When the remote
 * side does not handle a code, Proxy falls back to a process-wide default implementation
 * registered through setDefaultImpl, and Default is a no-op candidate for that role.
 */
package com.jaltedex.service.aidl.insider;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.jaltedex.service.aidl.device.IUpdateFirmwareListener;
import com.jaltedex.service.aidl.pinpad.IPinpadRegion;

/**
 * Every method declares RemoteException because a call may cross a process boundary.
 * getKernelVersionForInsider returns a Bundle and startPassWordInput returns nothing; every other
 * method returns an int produced by the service's implementation.
 */
public interface IInsider extends IInterface
{
    /**
     * Server-side base: a service extends Stub, implements the IInsider methods and hands the Stub
     * out as its IBinder. Incoming transactions reach onTransact, which unpacks the arguments and
     * calls those methods on this. Stub also holds the static asInterface entry point clients use
     * and the default-implementation slot that Proxy consults.
     */
    public static abstract class Stub extends Binder implements IInsider
    {
        /**
         * Interface token that each Proxy call writes first and each onTransact case checks with
         * enforceInterface. It is also the key under which the constructor registers the local
         * object, so both processes must use the identical string.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.insider.IInsider";

        /**
         * Transaction codes are consecutive offsets 0 to 18 from FIRST_CALL_TRANSACTION, and Proxy
         * and onTransact pick the operation by this number alone. Renumbering one breaks any peer
         * that uses the old numbering. The switch in onTransact lists its cases in another order,
         * which is harmless because only the numbers are compared.
         */
        public static final int TRANSACTION_updateFirmware = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_checkFirmware = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_managerSystemLog = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_printData = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_transmitCmd = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_cancelOperation = (IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_getKernelVersionForInsider = (IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_enableLog = (IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_getLog = (IBinder.FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_genRsaKeyPairForWise = (IBinder.FIRST_CALL_TRANSACTION + 9);
        public static final int TRANSACTION_getRsaPairKey = (IBinder.FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_startPassWordInput = (IBinder.FIRST_CALL_TRANSACTION + 11);
        public static final int TRANSACTION_loadRsaEncryptedSymKey = (IBinder.FIRST_CALL_TRANSACTION + 12);
        public static final int TRANSACTION_rsaEncryptByIndexForWise = (IBinder.FIRST_CALL_TRANSACTION + 13);
        public static final int TRANSACTION_rsaDecryptByIndexForWise = (IBinder.FIRST_CALL_TRANSACTION + 14);
        public static final int TRANSACTION_enumKey = (IBinder.FIRST_CALL_TRANSACTION + 15);
        public static final int TRANSACTION_testAllSpGpio = (IBinder.FIRST_CALL_TRANSACTION + 16);
        public static final int TRANSACTION_readFlash = (IBinder.FIRST_CALL_TRANSACTION + 17);
        public static final int TRANSACTION_writeFlash = (IBinder.FIRST_CALL_TRANSACTION + 18);

        public Stub()
        {
            // attachInterface lets queryLocalInterface on this Binder return the object itself,
            // which is what lets asInterface skip the Proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw IBinder, such as one from a service connection, into a usable IInsider.
         * It returns null for null input. It returns the local object when the Binder lives in
         * this process and implements IInsider. Otherwise it returns a new Proxy around the
         * Binder. With the local object, calls are plain Java calls, so out arrays are written
         * straight into the caller's arrays with no Parcel copying.
         */
        public static IInsider asInterface(IBinder obj)
        {
            IInterface iin;

            if (obj == null) {
                return null;
            }
            // queryLocalInterface only finds something when a Stub in this process registered this
            // descriptor in its constructor; for a remote Binder it yields null and the Proxy path
            // is taken.
            iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IInsider)) {
                return (IInsider) iin;
            }
            // A new Proxy is made on every call. Proxy holds nothing beyond the Binder reference,
            // so several wrappers around one Binder behave identically.
            return new Proxy(obj);
        }

        /**
         * The Stub is itself the Binder, so it returns this; Proxy returns its remote reference
         * instead.
         */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Client-side marshaller used when the service lives in another process. Each method
         * follows one pattern: obtain request and reply Parcels, write the token and arguments in
         * a fixed order, and transact synchronously with flags 0. It then reads the exception
         * header, the result and any out arrays, and recycles both Parcels in a finally block.
         */
        public static class Proxy implements IInsider
        {
            /**
             * Fallback shared by all Proxy instances in the process. Stub.setDefaultImpl sets it
             * once and Stub.getDefaultImpl reads it. Being public, it can also be assigned
             * directly.
             */
            public static IInsider sDefaultImpl;
            /**
             * Binder of the remote Stub. Every transact goes through it, and asBinder exposes it.
             */
            private IBinder mRemote;

            /**
             * Stores the Binder without checking its descriptor. A Binder for a different
             * interface is only detected when the service's enforceInterface rejects the token on
             * the first call.
             */
            public Proxy(IBinder iBinder)
            {
                mRemote = iBinder;
            }

            /**
             * Returns the same token that each request written by this class starts with.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Sends the hash array in full, followed by its length as a separate int, and returns
             * the service's int result. The count is not derived from the array here, so the two
             * values reach the service exactly as the caller gave them.
             */
            @Override
            public int checkFirmware(byte[] cPostHashArray, int iPostHashArrayLen) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                // Parcels come from a shared pool. The finally block returns both to it on every
                // path, including the early return through the default implementation, because
                // finally runs before the method returns.
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    // The token must be the first field because enforceInterface on the Stub side
                    // reads it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cPostHashArray);
                    _data.writeInt(iPostHashArrayLen);
                    // transact returns false when the remote side did not handle this code, for
                    // example a service whose onTransact has no case for it. Only then is the
                    // default implementation consulted, and its result is returned in place of a
                    // remote one. With no default registered, execution continues to read the
                    // reply.
                    if (!mRemote.transact(TRANSACTION_checkFirmware, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().checkFirmware(cPostHashArray, iPostHashArrayLen);
                            return ret;
                        }
                    }
                    // readException rethrows an exception the Binder framework recorded for the
                    // service while it ran the implementation. Otherwise it consumes the
                    // no-exception header the Stub wrote, so the int result is the next field.
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }


            /**
             * Sends the firmware image, its length as a separate int, and the listener as a strong
             * Binder so the service can call back into this process. A null listener is written as
             * a null Binder.
             */
            @Override
            public int updateFirmware(byte[] cUpdateArray, int iUpdateArrayLen, IUpdateFirmwareListener updateFirmwareListener) throws RemoteException
            {
                int ret ;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cUpdateArray);
                    _data.writeInt(iUpdateArrayLen);
                    // writeStrongBinder sends a reference rather than a copy, so calls the service
                    // makes on it come back to the listener object in this process.
                    _data.writeStrongBinder(updateFirmwareListener != null ? updateFirmwareListener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_updateFirmware, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().updateFirmware(cUpdateArray, iUpdateArrayLen, updateFirmwareListener);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Sends a single mode byte and returns the int result.
             */
            @Override
            public int managerSystemLog(byte ucMode) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByte fills a full 32-bit slot in the Parcel, and readByte in onTransact
                    // reads it back as the same signed value; for example (byte)0x80 arrives as
                    // -128.
                    _data.writeByte(ucMode);
                    if (!this.mRemote.transact(TRANSACTION_managerSystemLog, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().managerSystemLog(ucMode);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;

            }

            /**
             * Sends the print data as one length-prefixed byte array with no separate count
             * argument, so the array's own length is what arrives. A null array is written as
             * length -1 and reaches the service as null through createByteArray.
             */
            @Override
            public int printData(byte[] cPrtData) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cPrtData);
                    if (!this.mRemote.transact(TRANSACTION_printData, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().printData(cPrtData);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * inData is sent in full with inDataLen as a separate int; outData and outDatalen are
             * caller-sized out buffers; cmdtimeout passes through unchanged. Example: a 5-byte
             * inData, a 64-byte outData and a 1-element outDatalen give a request of token, the
             * 5-byte array, inDataLen, 64, 1, cmdtimeout. The reply is the result, a 64-byte array
             * and a 1-element int array, both copied into the caller's buffers.
             */
            @Override
            public int transmitCmd(byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int cmdtimeout) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inData);
                    _data.writeInt(inDataLen);
                    // Only the length of outData goes out, not its contents. -1 stands for null
                    // and makes the Stub pass null to the implementation instead of allocating a
                    // buffer.
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }
                    if (outDatalen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outDatalen.length);
                    }
                    // The timeout follows both lengths because onTransact reads it as the fifth
                    // field; moving it would shift every read after it.
                    _data.writeInt(cmdtimeout);
                    if (!this.mRemote.transact(TRANSACTION_transmitCmd, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().transmitCmd(inData, inDataLen, outData, outDatalen,cmdtimeout);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                    // readByteArray copies into the existing outData instead of allocating, and it
                    // throws when the incoming length differs. This works because the Stub
                    // allocated its buffer at exactly the length sent above, so after the call the
                    // caller's own array holds the service's bytes.
                    _reply.readByteArray(outData);
                    // outDatalen is read after outData because onTransact writes them back in that
                    // order.
                    _reply.readIntArray(outDatalen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Sends only the token and returns the service's int result once its cancelOperation
             * has run.
             */
            @Override
            public int cancelOperation() throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_cancelOperation, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().cancelOperation();
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            @Override
            public Bundle getKernelVersionForInsider() throws RemoteException
            {
                // ret starts as null, so a reply whose presence flag is 0 returns null without
                // creating a Bundle.
                Bundle ret = null;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getKernelVersionForInsider, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().getKernelVersionForInsider();
                            return ret;
                        }
                    }
                    _reply.readException();
                    // The int before the Bundle is a presence flag. Non-zero means a Bundle
                    // follows and is rebuilt through Bundle.CREATOR; zero means the service
                    // returned null.
                    if ((_reply.readInt() != 0)) {
                        ret = Bundle.CREATOR.createFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Sends enable and then iLogSize as two ints and returns the int result. Neither value
             * is range-checked on this side.
             */
            @Override
            public int enableLog(int enable, int iLogSize) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable);
                    _data.writeInt(iLogSize);
                    if (!this.mRemote.transact(TRANSACTION_enableLog, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().enableLog(enable, iLogSize);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Sends only the requested length. The reply carries nothing but the int result, so no
             * buffer is exchanged through this call's parameters.
             */
            @Override
            public int getLog(int iLen) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iLen);
                    if (!this.mRemote.transact(TRANSACTION_getLog, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().getLog(iLen);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * keyIdx, rsaBits and exchProtocol are inputs. cCipherRsaModulus and
             * iCipherRsaPublicExpo are out buffers, sent as lengths only (-1 for null) and filled
             * from the reply.
             */
            @Override
            public int genRsaKeyPairForWise(int keyIdx,int rsaBits, int exchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The three input ints come before the two buffer lengths, and onTransact
                    // reads them back as _arg0 to _arg2 in this order.
                    _data.writeInt(keyIdx);
                    _data.writeInt(rsaBits);
                    _data.writeInt(exchProtocol);
                    // -1 marks a null buffer. Any other value, including 0, makes the Stub
                    // allocate an array of that size, so an empty array comes back empty rather
                    // than null.
                    if (cCipherRsaModulus == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cCipherRsaModulus.length);
                    }
                    if (iCipherRsaPublicExpo == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(iCipherRsaPublicExpo.length);
                    }
                    if (!this.mRemote.transact(TRANSACTION_genRsaKeyPairForWise, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().genRsaKeyPairForWise(keyIdx,rsaBits, exchProtocol, cCipherRsaModulus, iCipherRsaPublicExpo);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                    // Both buffers are copied into the caller's arrays, so their lengths must
                    // still be the ones sent above; the Stub allocated its copies at exactly those
                    // sizes.
                    _reply.readByteArray(cCipherRsaModulus);
                    _reply.readIntArray(iCipherRsaPublicExpo);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * iParaIn is the only input. The remaining ten arrays are out buffers: their lengths
             * go out in parameter order and their contents come back in the same order.
             * cExchProtocol is a byte[] here, while genRsaKeyPairForWise takes an int.
             */
            @Override
            public int getRsaPairKey(int iParaIn,int[] iRsaBitsLen,byte[] cExchProtocol,byte[] cCipherRsaModulus,int[] iCipherRsaPublicExpo,byte[] cPlainRsaPrivateExpo,
                                     byte[] cPlainRsaModulusP, byte[] cPlainRsaModulusQ, byte[] cPlainRsaPrivateExpoDmp1, byte[] cPlainRsaPrivateExpoDmq1, byte[] cPlainRsaModulusCoef) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iParaIn);
                    // Each buffer is sent as its length, or -1 for null, in parameter order, and
                    // onTransact allocates zero-filled arrays of those sizes in the same order.
                    // Example: int[1] for iRsaBitsLen and byte[256] for cCipherRsaModulus put 1 in
                    // the first length slot and 256 in the third.
                    if (iRsaBitsLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(iRsaBitsLen.length);
                    }
                    if (cExchProtocol == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cExchProtocol.length);
                    }
                    if (cCipherRsaModulus == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cCipherRsaModulus.length);
                    }
                    if (iCipherRsaPublicExpo == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(iCipherRsaPublicExpo.length);
                    }
                    if (cPlainRsaPrivateExpo == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainRsaPrivateExpo.length);
                    }
                    if (cPlainRsaModulusP == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainRsaModulusP.length);
                    }
                    if (cPlainRsaModulusQ == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainRsaModulusQ.length);
                    }
                    if (cPlainRsaPrivateExpoDmp1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainRsaPrivateExpoDmp1.length);
                    }
                    if (cPlainRsaPrivateExpoDmq1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainRsaPrivateExpoDmq1.length);
                    }
                    if (cPlainRsaModulusCoef == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainRsaModulusCoef.length);
                    }
                    if (!this.mRemote.transact(TRANSACTION_getRsaPairKey, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().getRsaPairKey(iParaIn,iRsaBitsLen,cExchProtocol,cCipherRsaModulus,iCipherRsaPublicExpo,
                                    cPlainRsaPrivateExpo,cPlainRsaModulusP,cPlainRsaModulusQ,cPlainRsaPrivateExpoDmp1,cPlainRsaPrivateExpoDmq1,cPlainRsaModulusCoef);
                            return ret;
                        }
                    }
                    // The reply order must mirror the writes in onTransact: int arrays first for
                    // iRsaBitsLen, then the byte arrays, with iCipherRsaPublicExpo as the second
                    // int array.
                    _reply.readException();
                    ret = _reply.readInt();
                    _reply.readIntArray(iRsaBitsLen);
                    _reply.readByteArray(cExchProtocol);
                    _reply.readByteArray(cCipherRsaModulus);
                    _reply.readIntArray(iCipherRsaPublicExpo);
                    _reply.readByteArray(cPlainRsaPrivateExpo);
                    _reply.readByteArray(cPlainRsaModulusP);
                    _reply.readByteArray(cPlainRsaModulusQ);
                    _reply.readByteArray(cPlainRsaPrivateExpoDmp1);
                    _reply.readByteArray(cPlainRsaPrivateExpoDmq1);
                    _reply.readByteArray(cPlainRsaModulusCoef);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Sends a region description and a listener and returns nothing. The reply holds only
             * the exception header, so readException is the only read.
             */
            @Override
            public void startPassWordInput(IPinpadRegion passwordPadRegionInfo,IPasswordInputListener passwordInputListener) throws RemoteException
            {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A presence flag of 1 or 0 comes before the flattened region, so onTransact
                    // can tell a missing region from a present one. Flags 0 means it is not being
                    // written as a return value.
                    if (passwordPadRegionInfo != null) {
                        _data.writeInt(1);
                        passwordPadRegionInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The listener is sent as a Binder reference, or null when absent, so the
                    // service can call back into this process.
                    _data.writeStrongBinder((passwordInputListener != null) ? passwordInputListener.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_startPassWordInput, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            IInsider.Stub.getDefaultImpl().startPassWordInput(passwordPadRegionInfo, passwordInputListener);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * All twelve arguments are inputs. Each of the three byte arrays is sent in full and
             * followed by its separate length int, and only the int result comes back. onTransact
             * binds the values by position, so the parameter names here, in the interface and in
             * Default can differ without effect, but the write order cannot change.
             */
            @Override
            public int loadRsaEncryptedSymKey(int iSrcType, int iDstIndex, int iAlgorithm, int iKEKIndex, byte[] cIKSNData, int iIKSNLen
                    , byte[] cSrcSymKey, int iSrcSymKeyLen, int iKCV, byte[] cSrcSymKeyKCV, int iSrcSymKeyKCVLen, int iPaddingMode) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iSrcType);
                    _data.writeInt(iDstIndex);
                    _data.writeInt(iAlgorithm);
                    _data.writeInt(iKEKIndex);
                    // The IKSN array and its length form the first array-and-length pair; the key
                    // pair and the KCV pair follow with iKCV between them, matching the reads in
                    // onTransact.
                    _data.writeByteArray(cIKSNData);
                    _data.writeInt(iIKSNLen);
                    _data.writeByteArray(cSrcSymKey);
                    _data.writeInt(iSrcSymKeyLen);
                    _data.writeInt(iKCV);
                    _data.writeByteArray(cSrcSymKeyKCV);
                    _data.writeInt(iSrcSymKeyKCVLen);
                    _data.writeInt(iPaddingMode);
                    if (!this.mRemote.transact(TRANSACTION_loadRsaEncryptedSymKey, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().loadRsaEncryptedSymKey(iSrcType, iDstIndex, iAlgorithm, iKEKIndex, cIKSNData, iIKSNLen
                                    , cSrcSymKey, iSrcSymKeyLen, iKCV, cSrcSymKeyKCV, iSrcSymKeyKCVLen, iPaddingMode);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * cPlainData is sent in full. cCipherData and iCipherDataLen are out buffers sized by
             * the caller and filled from the reply.
             */
            @Override
            public int rsaEncryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cPlainData, int iPlainDataLen, byte[] cCipherData, int[] iCipherDataLen, int iPaddingMode) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iKeyType);
                    _data.writeInt(iKeyIdx);
                    _data.writeByteArray(cPlainData);
                    _data.writeInt(iPlainDataLen);
                    if (cCipherData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cCipherData.length);
                    }
                    if (iCipherDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(iCipherDataLen.length);
                    }
                    // iPaddingMode is written after the two buffer lengths because onTransact
                    // reads it last, as _arg6.
                    _data.writeInt(iPaddingMode);
                    if (!this.mRemote.transact(TRANSACTION_rsaEncryptByIndexForWise, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().rsaEncryptByIndexForWise(iKeyType,iKeyIdx, cPlainData, iPlainDataLen,cCipherData, iCipherDataLen,iPaddingMode);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                    // The cipher bytes arrive before the length array because onTransact writes
                    // _arg4 before _arg5.
                    _reply.readByteArray(cCipherData);
                    _reply.readIntArray(iCipherDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Mirror of rsaEncryptByIndexForWise. cCipherData is the input here, and cPlainData and
             * iPlainDataLen are out buffers.
             */
            @Override
            public int rsaDecryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cCipherData, int iCipherDataLen, byte[] cPlainData, int[] iPlainDataLen, int iPaddingMode) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iKeyType);
                    _data.writeInt(iKeyIdx);
                    // The ciphertext is written in full through writeByteArray, so a null
                    // cCipherData is sent as length -1 and reaches the service as null.
                    _data.writeByteArray(cCipherData);
                    _data.writeInt(iCipherDataLen);
                    if (cPlainData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cPlainData.length);
                    }
                    if (iPlainDataLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(iPlainDataLen.length);
                    }
                    _data.writeInt(iPaddingMode);
                    if (!this.mRemote.transact(TRANSACTION_rsaDecryptByIndexForWise, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().rsaDecryptByIndexForWise(iKeyType,iKeyIdx, cCipherData, iCipherDataLen,cPlainData, iPlainDataLen,iPaddingMode);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                    // The plaintext buffer is read before its length array, mirroring the order in
                    // which onTransact writes them back.
                    _reply.readByteArray(cPlainData);
                    _reply.readIntArray(iPlainDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Sends the key type and index, plus the sizes of the cKeyValue and iKeyLen buffers,
             * and fills both buffers from the reply. With cKeyValue as byte[32] and iKeyLen as
             * int[1], the request carries 32 and 1, and the service receives zero-filled arrays of
             * those sizes.
             */
            @Override
            public int enumKey(int iType, int iIndex, byte[] cKeyValue,int[] iKeyLen) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iType);
                    _data.writeInt(iIndex);
                    if (cKeyValue == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cKeyValue.length);
                    }
                    if (iKeyLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(iKeyLen.length);
                    }
                    if (!this.mRemote.transact(TRANSACTION_enumKey, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().enumKey(iType,iIndex, cKeyValue,iKeyLen);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                    // Key bytes come first and the length array second; each copy requires the
                    // caller's array to keep the size sent above.
                    _reply.readByteArray(cKeyValue);
                    _reply.readIntArray(iKeyLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Takes no arguments, sends the token alone and returns the int result.
             */
            @Override
            public int testAllSpGpio() throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_testAllSpGpio, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().testAllSpGpio();
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * iaddr and iLen are sent as plain ints, with cData's length between them. cData's
             * contents are not sent; they are only filled from the reply. There is no length
             * array, so the int result is the only other output.
             */
            @Override
            public int readFlash(int iaddr, byte[] cData, int iLen) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iaddr);
                    if (cData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(cData.length);
                    }
                    // iLen goes after the buffer length because onTransact reads the address, then
                    // the buffer length, then iLen.
                    _data.writeInt(iLen);
                    if (!this.mRemote.transact(TRANSACTION_readFlash, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().readFlash(iaddr, cData, iLen);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                    // Copies the bytes the service wrote into cData. This succeeds because the
                    // Stub allocated its buffer at cData.length.
                    _reply.readByteArray(cData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            /**
             * Counterpart of readFlash: cData is sent in full and only the int result comes back.
             * Across processes, any change the service makes to its copy of the array never
             * reaches the caller's array.
             */
            @Override
            public int writeFlash(int iaddr, byte[] cData, int iLen) throws RemoteException
            {
                int ret;
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iaddr);
                    _data.writeByteArray(cData);
                    _data.writeInt(iLen);
                    if (!this.mRemote.transact(TRANSACTION_writeFlash, _data, _reply, 0)) {
                        if (IInsider.Stub.getDefaultImpl() != null) {
                            ret = IInsider.Stub.getDefaultImpl().writeFlash(iaddr, cData, iLen);
                            return ret;
                        }
                    }
                    _reply.readException();
                    ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }
        }

        /**
         * Registers a fallback only once. It sets the field and returns true when none is set and
         * impl is non-null; a later call or a null impl returns false and leaves the first
         * registration in place.
         */
        public static boolean setDefaultImpl(IInsider impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Each Proxy method reads this only after transact reports the code unhandled. Null means
         * there is no fallback, and the Proxy then goes on to read the reply.
         */
        public static IInsider getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Dispatches one incoming call. Each case checks the token, reads the arguments in the
         * order the matching Proxy method wrote them, and calls the implementation on this. It
         * then writes the no-exception header, the result and any out buffers. Returning true
         * marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // INTERFACE_TRANSACTION is the framework's descriptor query. Answering with the
                // token lets a client learn which interface a Binder implements without invoking
                // any method.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_transmitCmd: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // createByteArray returns the full input array, or null when the sender wrote
                    // length -1.
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    int _arg2_len = data.readInt();
                    // A negative length means the caller passed null, so the implementation
                    // receives null. Any other length gives a fresh zero-filled array that the
                    // implementation writes into and that is then sent back.
                    if (_arg2_len < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_arg2_len];
                    }
                    int[] _arg3;
                    int _arg3_len = data.readInt();
                    if (_arg3_len < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new int[_arg3_len];
                    }
                    int _arg4;
                    _arg4 = data.readInt();
                    ret = this.transmitCmd(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The buffers are written back after the result and in argument order; the
                    // Proxy relies on that order when copying them into the caller's arrays.
                    reply.writeByteArray(_arg2);
                    reply.writeIntArray(_arg3);
                    return true;
                }

                // Reads the array and its count in the order the Proxy wrote them and replies with
                // the int result only.
                case TRANSACTION_checkFirmware: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    ret = this.checkFirmware(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_updateFirmware: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    IUpdateFirmwareListener _arg2;
                    // The listener arrives as the caller's Binder and is wrapped by
                    // IUpdateFirmwareListener.Stub.asInterface before the implementation receives
                    // it.
                    _arg2 = IUpdateFirmwareListener.Stub.asInterface(data.readStrongBinder());
                    ret = this.updateFirmware(_arg0, _arg1,_arg2);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                case TRANSACTION_managerSystemLog: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0;
                    // readByte mirrors the Proxy's writeByte and consumes one 32-bit slot.
                    _arg0 = data.readByte();
                    ret = this.managerSystemLog(_arg0);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                case TRANSACTION_printData: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // There is no separate count, so the length carried inside the array is all
                    // the service learns about its size.
                    _arg0 = data.createByteArray();
                    ret = this.printData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                case TRANSACTION_cancelOperation: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token; the reply carries just the result.
                    ret = this.cancelOperation();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                // The presence flag is written before the Bundle. Writing with
                // PARCELABLE_WRITE_RETURN_VALUE marks it as a return value.
                case TRANSACTION_getKernelVersionForInsider: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle ret;
                    ret = this.getKernelVersionForInsider();
                    reply.writeNoException();
                    if ((ret != null)) {
                        reply.writeInt(1);
                        ret.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_enableLog: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int enable;
                    // enable is read before iLogSize, the same order in which the Proxy writes
                    // them.
                    enable = data.readInt();
                    int iLogSize;
                    iLogSize = data.readInt();
                    ret = this.enableLog(enable,iLogSize);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                case TRANSACTION_getLog: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int iLen;
                    // The single length is passed to the implementation, and only its int result
                    // is written back.
                    iLen = data.readInt();
                    ret = this.getLog(iLen);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                case TRANSACTION_genRsaKeyPairForWise: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    // The three input ints are followed by two buffer lengths. The buffers are
                    // allocated here, filled by the implementation and written back after the
                    // result.
                    int _arg3_len = data.readInt();
                    if (_arg3_len < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_len];
                    }
                    int[] _arg4;
                    int _arg4_len = data.readInt();
                    if (_arg4_len < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new int[_arg4_len];
                    }
                    ret = this.genRsaKeyPairForWise(_arg0,_arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(_arg3);
                    reply.writeIntArray(_arg4);
                    return true;
                }

                case TRANSACTION_getRsaPairKey: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();

                    int[] _arg1;
                    // Each length is read as an int whatever the buffer's type. What differs is
                    // whether an int[] or a byte[] is allocated, and that choice must match the
                    // parameter's position.
                    int _arg1_len = data.readInt();
                    if (_arg1_len < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new int[_arg1_len];
                    }
                    byte[] _arg2;
                    int _arg2_len = data.readInt();
                    if (_arg2_len < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_arg2_len];
                    }
                    byte[] _arg3;
                    int _arg3_len = data.readInt();
                    if (_arg3_len < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_len];
                    }
                    int[] _arg4;
                    int _arg4_len = data.readInt();
                    if (_arg4_len < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new int[_arg4_len];
                    }
                    byte[] _arg5;
                    int _arg5_len = data.readInt();
                    if (_arg5_len < 0) {
                        _arg5 = null;
                    } else {
                        _arg5 = new byte[_arg5_len];
                    }
                    byte[] _arg6;
                    int _arg6_len = data.readInt();
                    if (_arg6_len < 0) {
                        _arg6 = null;
                    } else {
                        _arg6 = new byte[_arg6_len];
                    }
                    byte[] _arg7;
                    int _arg7_len = data.readInt();
                    if (_arg7_len < 0) {
                        _arg7 = null;
                    } else {
                        _arg7 = new byte[_arg7_len];
                    }
                    byte[] _arg8;
                    int _arg8_len = data.readInt();
                    if (_arg8_len < 0) {
                        _arg8 = null;
                    } else {
                        _arg8 = new byte[_arg8_len];
                    }
                    byte[] _arg9;
                    int _arg9_len = data.readInt();
                    if (_arg9_len < 0) {
                        _arg9 = null;
                    } else {
                        _arg9 = new byte[_arg9_len];
                    }
                    byte[] _arg10;
                    int _arg10_len = data.readInt();
                    if (_arg10_len < 0) {
                        _arg10 = null;
                    } else {
                        _arg10 = new byte[_arg10_len];
                    }
                    // The implementation fills the freshly allocated arrays in place. A buffer it
                    // leaves untouched goes back as zeros at the requested size.
                    ret = this.getRsaPairKey(_arg0, _arg1 ,_arg2 ,_arg3 ,_arg4 ,_arg5,_arg6,_arg7,_arg8,_arg9,_arg10);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeIntArray(_arg1);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    reply.writeIntArray(_arg4);
                    reply.writeByteArray(_arg5);
                    reply.writeByteArray(_arg6);
                    reply.writeByteArray(_arg7);
                    reply.writeByteArray(_arg8);
                    reply.writeByteArray(_arg9);
                    reply.writeByteArray(_arg10);
                    return true;
                }
                case TRANSACTION_startPassWordInput: {
                    data.enforceInterface(DESCRIPTOR);
                    IPinpadRegion _arg0;
                    // A non-zero flag means a region follows, rebuilt through
                    // IPinpadRegion.CREATOR from exactly what writeToParcel wrote on the Proxy
                    // side; zero gives null.
                    if ((0 != data.readInt())) {
                        _arg0 = IPinpadRegion.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IPasswordInputListener _arg1;
                    // The listener Binder is wrapped by IPasswordInputListener.Stub.asInterface
                    // before it is passed on.
                    _arg1 = IPasswordInputListener.Stub.asInterface(data.readStrongBinder());
                    this.startPassWordInput(_arg0, _arg1);
                    // For this void call only the no-exception header is written, which is all the
                    // Proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                }
                // Twelve inputs are read in Proxy order: four ints, then three array-and-length
                // pairs with iKCV between the second and third pair, then the padding mode.
                case TRANSACTION_loadRsaEncryptedSymKey: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    int _arg5;
                    _arg5 = data.readInt();
                    byte[] _arg6;
                    _arg6 = data.createByteArray();
                    int _arg7;
                    _arg7 = data.readInt();
                    int _arg8;
                    _arg8 = data.readInt();
                    byte[] _arg9;
                    _arg9 = data.createByteArray();
                    int _arg10;
                    _arg10 = data.readInt();
                    int _arg11;
                    _arg11 = data.readInt();

                    ret = this.loadRsaEncryptedSymKey(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                // The plaintext arrives in full. The ciphertext buffer and its length array are
                // out buffers, allocated from the sent lengths and returned after the result.
                case TRANSACTION_rsaEncryptByIndexForWise: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();

                    byte[] _arg4;
                    int _arg4_len = data.readInt();
                    if (_arg4_len < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new byte[_arg4_len];
                    }

                    int[] _arg5;
                    int _arg5_len = data.readInt();
                    if (_arg5_len < 0) {
                        _arg5 = null;
                    } else {
                        _arg5 = new int[_arg5_len];
                    }

                    int _arg6;
                    _arg6 = data.readInt();

                    ret = this.rsaEncryptByIndexForWise(_arg0, _arg1,_arg2, _arg3,_arg4, _arg5,_arg6);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(_arg4);
                    reply.writeIntArray(_arg5);
                    return true;
                }

                // Same layout as the encrypt case with the roles swapped: the ciphertext arrives
                // in full, and the plaintext buffer and its length array go back.
                case TRANSACTION_rsaDecryptByIndexForWise: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();

                    byte[] _arg4;
                    int _arg4_len = data.readInt();
                    if (_arg4_len < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new byte[_arg4_len];
                    }

                    int[] _arg5;
                    int _arg5_len = data.readInt();
                    if (_arg5_len < 0) {
                        _arg5 = null;
                    } else {
                        _arg5 = new int[_arg5_len];
                    }

                    int _arg6;
                    _arg6 = data.readInt();

                    ret = this.rsaDecryptByIndexForWise(_arg0, _arg1,_arg2, _arg3,_arg4, _arg5,_arg6);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(_arg4);
                    reply.writeIntArray(_arg5);
                    return true;
                }


                // Type and index are inputs. The key buffer and length array are allocated from
                // the sent sizes and written back after the result.
                case TRANSACTION_enumKey: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    int _arg2_len = data.readInt();
                    if (_arg2_len < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_arg2_len];
                    }
                    int[] _arg3;
                    int _arg3_len = data.readInt();
                    if (_arg3_len < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new int[_arg3_len];
                    }
                    ret = this.enumKey(_arg0,_arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(_arg2);
                    reply.writeIntArray(_arg3);
                    return true;
                }

                // Token only; replies with the int result.
                case TRANSACTION_testAllSpGpio: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    ret = this.testAllSpGpio();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }

                case TRANSACTION_readFlash: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    // The read buffer is allocated from the sent length, filled by the
                    // implementation and returned as the only buffer after the result.
                    int _arg1_len = data.readInt();
                    if (_arg1_len < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new byte[_arg1_len];
                    }
                    int _arg2;
                    _arg2 = data.readInt();
                    ret = this.readFlash(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_writeFlash: {
                    int ret;
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    // The data array arrives in full through createByteArray, and nothing except
                    // the result is written back.
                    _arg1 = data.createByteArray();
                    int _arg2;
                    _arg2 = data.readInt();
                    ret = this.writeFlash(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
            }
            // Codes outside this switch fall through to Binder.onTransact, which handles framework
            // codes such as dump and returns false for the rest; a Proxy sees that false as an
            // unhandled transact.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * No-op implementation: every int method returns 0, getKernelVersionForInsider returns null,
     * startPassWordInput does nothing and asBinder returns null. Out arrays are left untouched, so
     * callers see whatever they held before the call. Being nested in the interface it is
     * implicitly public and static, and an instance can be passed to Stub.setDefaultImpl as the
     * fallback.
     */
    class Default implements IInsider
    {
        @Override
        public int updateFirmware(byte[] cUpdateArray, int iUpdateArrayLen, IUpdateFirmwareListener updateFirmwareListener) throws RemoteException
        {
            return 0;
        }

        @Override
        public int checkFirmware(byte[] cPostHashArray, int iPostHashArrayLen) throws RemoteException
        {
            return 0;
        }

        @Override
        public int managerSystemLog(byte ucMode) throws RemoteException
        {
            return 0;
        }

        @Override
        public int printData(byte[] cPrtData) throws RemoteException
        {
            return 0;
        }

        @Override
        public int transmitCmd(byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int cmdtimeout) throws RemoteException
        {
            return 0;
        }

        @Override
        public int cancelOperation() throws RemoteException
        {
            return 0;
        }

        @Override
        public Bundle getKernelVersionForInsider() throws RemoteException
        {
            return null;
        }

        @Override
        public int enableLog(int enable, int iLogSize) throws RemoteException
        {
            return 0;
        }

        @Override
        public int getLog(int iLen) throws RemoteException
        {
            return 0;
        }

        /**
         * Like the other methods here, it leaves both out arrays as they were, so a fallback call
         * leaves the caller's buffers unchanged.
         */
        @Override
        public int genRsaKeyPairForWise(int iKeyIdx, int iRsaBitsLen, int iExchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo) throws RemoteException
        {
            return 0;
        }

        @Override
        public int getRsaPairKey(int iParaIn, int[] iRsaBitsLen, byte[] cExchProtocol, byte[] cCipherRsaModulus, int[] iCipherRsaPublicExpo,
                                 byte[] cPlainRsaPrivateExpo, byte[] cPlainRsaModulusP, byte[] cPlainRsaModulusQ, byte[] cPlainRsaPrivateExpoDmp1, byte[] cPlainRsaPrivateExpoDmq1, byte[] cPlainRsaModulusCoef) throws RemoteException
        {
            return 0;
        }

        /**
         * Does nothing and never touches the listener, so no callback follows a fallback call.
         */
        @Override
        public void startPassWordInput(IPinpadRegion passWordPanelRegion, IPasswordInputListener passwordInputListener) throws RemoteException
        {
        }

        @Override
        public int loadRsaEncryptedSymKey(int iKeyType, int iSrcKeyIdx, int iAlgorithm, int iKEKIndex, byte[] cDstIKSNData, int iDstIKSNLen, byte[] cSrcSymKey, int iSrcSymKeyLen, int iKCV, byte[] cSrcSymKeyKCV, int iSrcSymKeyKCVLen, int iPaddingMode) throws RemoteException
        {
            return 0;
        }

        @Override
        public int rsaEncryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cPlainData, int iPlainDataLen, byte[] cCipherData, int[] iCipherDataLen, int iPaddingMode) throws RemoteException
        {
            return 0;
        }

        @Override
        public int rsaDecryptByIndexForWise(int iKeyType, int iKeyIdx, byte[] cCipherData, int iCipherDataLen, byte[] cPlainData, int[] iPlainDataLen, int iPaddingMode) throws RemoteException
        {
            return 0;
        }

        @Override
        public int enumKey(int iType, int iIndex, byte[] cKeyValue, int[] iKeyLen) throws RemoteException
        {
            return 0;
        }

        @Override
        public int testAllSpGpio() throws RemoteException
        {
            return 0;
        }

        @Override
        public int readFlash(int iaddr, byte[] cData, int iLen) throws RemoteException
        {
            return 0;
        }

        @Override
        public int writeFlash(int iaddr, byte[] cData, int iLen) throws RemoteException
        {
            return 0;
        }

        /**
         * Returns null because a Default has no Binder behind it, so it cannot be sent to another
         * process as an IInsider.
         */
        @Override
        public IBinder asBinder()
        {
            return null;
        }
    }

    /**
     * Each int result comes straight from the service's implementation; nothing in this file
     * interprets its value.
     */
    int updateFirmware(byte[] cUpdateArray, int iUpdateArrayLen, IUpdateFirmwareListener  updateFirmwareListener) throws RemoteException;

    int checkFirmware(byte[] cPostHashArray, int iPostHashArrayLen) throws RemoteException;

    int managerSystemLog(byte ucMode) throws RemoteException;

    int printData(byte[] cPrtData) throws RemoteException;

    /**
     * outData and outDatalen must be allocated by the caller at the size wanted back; across
     * processes only their lengths travel out and their contents come back.
     */
    int transmitCmd(byte[] inData, int inDataLen, byte[] outData, int[] outDatalen, int cmdtimeout) throws RemoteException;

    int cancelOperation() throws RemoteException;

    /**
     * May return null; across processes a null travels as a 0 presence flag.
     */
    Bundle getKernelVersionForInsider() throws RemoteException;

    int enableLog(int enable, int iLogSize) throws RemoteException;

    int getLog(int iLen)  throws RemoteException;

    /**
     * The parameter names differ from the Proxy's keyIdx, rsaBits and exchProtocol; only position
     * matters on the wire.
     */
    int genRsaKeyPairForWise(int iKeyIdx,int iRsaBitsLen,int iExchProtocol,byte[] cCipherRsaModulus,int[] iCipherRsaPublicExpo) throws RemoteException;

    int getRsaPairKey(int iParaIn,int[] iRsaBitsLen,byte[] cExchProtocol,byte[] cCipherRsaModulus,int[] iCipherRsaPublicExpo,
                      byte[] cPlainRsaPrivateExpo,byte[] cPlainRsaModulusP, byte[] cPlainRsaModulusQ, byte[] cPlainRsaPrivateExpoDmp1,byte[] cPlainRsaPrivateExpoDmq1,byte[] cPlainRsaModulusCoef) throws RemoteException;

    /**
     * Void; the reply tells the caller nothing except whether an exception occurred.
     */
    void startPassWordInput(IPinpadRegion passWordPanelRegion, IPasswordInputListener passwordInputListener) throws RemoteException;

    int loadRsaEncryptedSymKey(int iKeyType,int iSrcKeyIdx,int iAlgorithm,int iKEKIndex,byte[] cDstIKSNData,int iDstIKSNLen,byte[] cSrcSymKey,int iSrcSymKeyLen,int iKCV,byte[] cSrcSymKeyKCV,int iSrcSymKeyKCVLen,int iPaddingMode) throws RemoteException;

    int rsaEncryptByIndexForWise(int iKeyType,int iKeyIdx,byte[] cPlainData,int iPlainDataLen,byte[] cCipherData,int[] iCipherDataLen,int iPaddingMode) throws RemoteException;

    int rsaDecryptByIndexForWise(int iKeyType,int iKeyIdx,byte[] cCipherData,int iCipherDataLen,byte[] cPlainData,int[] iPlainDataLen,int iPaddingMode) throws RemoteException;

    int enumKey(int iType,int iIndex, byte[] cKeyValue,int[] iKeyLen) throws RemoteException;

    int testAllSpGpio() throws RemoteException;

    /**
     * cData is an out buffer for readFlash but an input for writeFlash, so the same signature
     * moves data in opposite directions.
     */
    int readFlash(int iaddr, byte[] cData, int iLen) throws  RemoteException;

    int writeFlash(int iaddr, byte[] cData, int iLen) throws RemoteException;

}
