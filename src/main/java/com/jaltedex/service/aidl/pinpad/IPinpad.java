/*
 * Defines a binder interface for a pinpad service with two calls: one starts PIN entry and one
 * returns a PIN block. It also holds the client and server code that carries these calls across
 * processes. A caller gets an IPinpad from Stub.asInterface. Across processes that is a Proxy,
 * which writes the arguments into a Parcel and calls transact with a code. The service's Stub
 * subclass reads them back in onTransact in the same order and calls its own implementation, so
 * both sides must keep field order and transaction codes in step. If the remote side does not
 * handle a code, the Proxy falls back to a shared default implementation when one has been set.
 */
package com.jaltedex.service.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPinpad extends IInterface {
    public static abstract class Stub extends Binder implements IPinpad {
        /**
         * Interface token that every Proxy call writes first and that enforceInterface checks on
         * the service side; a mismatch makes the call fail there.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.pinpad.IPinpad";
        /**
         * Transaction codes shared by Proxy and onTransact; changing either value breaks callers
         * built against the other.
         */
        public static final int TRANSACTION_getPinBlock = 2;
        public static final int TRANSACTION_startPinInput = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process and implements IPinpad,
         * so calls skip marshalling; otherwise it wraps the binder in a Proxy. A null binder
         * yields null.
         */
        public static IPinpad asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IPinpad)) {
                return new Proxy(obj);
            }
            return (IPinpad) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches on the transaction code: startPinInput falls through to the end of the
            // method, getPinBlock is handled inside, INTERFACE_TRANSACTION answers with the
            // descriptor, and any other code goes to Binder's default handling.
            if (code != TRANSACTION_startPinInput) {
                if (code != TRANSACTION_getPinBlock) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                // Reads must follow the exact order in which Proxy.getPinBlock writes the values.
                int keyIndex = data.readInt();
                int keyType = data.readInt();
                int workingKeyAlg = data.readInt();
                int onlinePinBlockFormat = data.readInt();
                int panFormat = data.readInt();
                String pan = data.readString();
                byte[] extendInputData = data.createByteArray();
                int extendInputDataLen = data.readInt();
                // Output arrays are not sent, only their sizes, with -1 meaning the caller passed
                // null. For an 8-byte caller buffer the service allocates a fresh byte[8], the
                // implementation fills it, and it is written back after the result.
                int pinBlockSize = data.readInt();
                byte[] pinBlock = pinBlockSize < 0 ? null : new byte[pinBlockSize];
                int pinLenSize = data.readInt();
                int[] oPinLen = pinLenSize < 0 ? null : new int[pinLenSize];
                int _result = getPinBlock(keyIndex, keyType, workingKeyAlg, onlinePinBlockFormat,
                        panFormat, pan, extendInputData, extendInputDataLen, pinBlock, oPinLen);
                reply.writeNoException();
                reply.writeInt(_result);
                reply.writeByteArray(pinBlock);
                reply.writeIntArray(oPinLen);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            int pinType = data.readInt();
            IPinOption pinOption = null;

            // Each parcelable is preceded by a flag written by the Proxy: non-zero means an object
            // follows, zero means the caller passed null.
            if (data.readInt() != 0) {
                pinOption = IPinOption.CREATOR.createFromParcel(data);
            } else {
                pinOption = null;
            }
            IPinpadRegion pinpadRegionInfo = null;
            if (data.readInt() != 0) {
                pinpadRegionInfo = IPinpadRegion.CREATOR.createFromParcel(data);
            } else {
                pinpadRegionInfo = null;
            }
            // The listener arrives as a raw binder and is wrapped so the implementation can call
            // back into the caller. Nothing beyond the exception status is written in reply.
            startPinInput(pinType, pinOption, pinpadRegionInfo, IPinInputListener.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IPinpad {
            /**
             * Shared fallback used when transact returns false; it can be set only once, through
             * Stub.setDefaultImpl.
             */
            public static IPinpad sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.jaltedex.service.aidl.pinpad.IPinpad
            public void startPinInput(int pinType, IPinOption pinOption, IPinpadRegion pinpadRegionInfo, IPinInputListener listener) throws RemoteException {
                // Parcels come from the pool and are released in finally, so they are recycled
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(pinType);
                    if (pinOption != null) {
                        _data.writeInt(1);
                        pinOption.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (pinpadRegionInfo != null) {
                        _data.writeInt(1);
                        pinpadRegionInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // When transact reports the code was not handled and a default implementation
                    // exists, the call is delegated to it; otherwise readException rethrows any
                    // exception the service recorded.
                    if (this.mRemote.transact(TRANSACTION_startPinInput, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().startPinInput(pinType, pinOption, pinpadRegionInfo, listener);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.jaltedex.service.aidl.pinpad.IPinpad
            public int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, int panFormat, String pan, byte[] extendInputData, int extendInputDataLen, byte[] pinBlock, int[] oPinLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(workingKeyAlg);
                    _data.writeInt(onlinePinBlockFormat);
                    _data.writeInt(panFormat);
                    _data.writeString(pan);
                    _data.writeByteArray(extendInputData);
                    _data.writeInt(extendInputDataLen);
                    // Sends only the length of each output buffer, or -1 for null, so the service
                    // can allocate a matching array.
                    if (pinBlock == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pinBlock.length);
                    }
                    if (oPinLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(oPinLen.length);
                    }
                    if (!this.mRemote.transact(TRANSACTION_getPinBlock, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPinBlock(keyIndex, keyType, workingKeyAlg, onlinePinBlockFormat, panFormat, pan, extendInputData, extendInputDataLen, pinBlock, oPinLen);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Copies the returned data into the caller's own arrays. The lengths written
                    // back match those sent, because the service allocated arrays of exactly those
                    // sizes.
                    _reply.readByteArray(pinBlock);
                    _reply.readIntArray(oPinLen);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Accepts only the first non-null implementation; later calls return false and leave the
         * existing one in place.
         */
        public static boolean setDefaultImpl(IPinpad impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IPinpad getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, int panFormat, String pan, byte[] extendInputData, int extendInputDataLen, byte[] pinBlock, int[] oPinLen) throws RemoteException;

    void startPinInput(int pinType, IPinOption pinOption, IPinpadRegion pinpadRegionInfo, IPinInputListener listener) throws RemoteException;

    /**
     * No-op implementation: startPinInput does nothing, getPinBlock returns 0 without touching the
     * output arrays, and asBinder returns null.
     */
    public static class Default implements IPinpad {
        @Override // com.jaltedex.service.aidl.pinpad.IPinpad
        public void startPinInput(int pinType, IPinOption pinOption, IPinpadRegion pinpadRegionInfo, IPinInputListener listener) throws RemoteException {
        }

        @Override // com.jaltedex.service.aidl.pinpad.IPinpad
        public int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, int panFormat, String pan, byte[] extendInputData, int extendInputDataLen, byte[] pinBlock, int[] oPinLen) throws RemoteException {
            return 0;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
