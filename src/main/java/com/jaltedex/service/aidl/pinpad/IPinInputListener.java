/*
 * Binder contract for PIN entry callbacks with three void methods: start of input with a string, a
 * key event with two ints, and a result with two ints. Stub runs in the receiving process:
 * onTransact checks the interface token, reads the arguments in the order Proxy wrote them and
 * calls the matching method. Proxy runs in the calling process, marshals each call, sends it
 * synchronously and rethrows any exception the other side reported. A process-wide default
 * implementation, set once, takes a call when transact returns false. Default supplies empty
 * methods.
 */
package com.jaltedex.service.aidl.pinpad;

import android.os.IBinder;
import android.os.RemoteException;

public interface IPinInputListener extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.jaltedex.service.aidl.pinpad.IPinInputListener {
        /**
         * Proxy writes this as the interface token and Stub checks it with enforceInterface, so
         * both processes must use the identical string or the call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.jaltedex.service.aidl.pinpad.IPinInputListener";

        public Stub() {
            // Registering this object lets queryLocalInterface return it directly when the caller
            // is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. A binder owned by this process yields the local object with no
         * marshalling, and anything else is wrapped in a new Proxy.
         */
        public static com.jaltedex.service.aidl.pinpad.IPinInputListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.jaltedex.service.aidl.pinpad.IPinInputListener))) {
                return ((com.jaltedex.service.aidl.pinpad.IPinInputListener) iin);
            }
            return new com.jaltedex.service.aidl.pinpad.IPinInputListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onStartPinInput: {
                    // Rejects a parcel whose token is not DESCRIPTOR before any argument is read.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onStartPinInput(_arg0);
                    // Written after the method returns, so Proxy's readException sees success.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onKeyEvent: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // pinlen is read before keyType, matching Proxy's write order; swapping either
                    // side swaps the two values.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onKeyEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPinResult: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onPinResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.jaltedex.service.aidl.pinpad.IPinInputListener {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStartPinInput(java.lang.String randDigitSequence) throws android.os.RemoteException {
                // Both parcels come from a pool, and the finally block returns them even if
                // transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(randDigitSequence);
                    // Flags 0 make the call synchronous: this thread blocks until the listener's
                    // method returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStartPinInput, _data, _reply, 0);
                    // transact returns false when the other side did not handle the code. If a
                    // default implementation is set, the call runs there instead and the reply is
                    // not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStartPinInput(randDigitSequence);
                        return;
                    }
                    // Rethrows an exception the listener side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKeyEvent(int pinlen, int keyType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pinlen);
                    _data.writeInt(keyType);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onKeyEvent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onKeyEvent(pinlen, keyType);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPinResult(int errCode, int sw1sw2) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errCode);
                    _data.writeInt(sw1sw2);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPinResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onPinResult(errCode, sw1sw2);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default is shared by every Proxy in the process.
             */
            public static com.jaltedex.service.aidl.pinpad.IPinInputListener sDefaultImpl;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION. Both sides must agree on them, so
         * reordering these changes what each code calls.
         */
        public static final int TRANSACTION_onStartPinInput = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onKeyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onPinResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Installs the default only once. With none set and a non-null impl, it stores that impl
         * and returns true; a later call with another impl, or any call with null, returns false
         * and keeps the first.
         */
        public static boolean setDefaultImpl(com.jaltedex.service.aidl.pinpad.IPinInputListener impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.jaltedex.service.aidl.pinpad.IPinInputListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    void onStartPinInput(java.lang.String randDigitSequence) throws android.os.RemoteException;

    void onKeyEvent(int pinlen, int keyType) throws android.os.RemoteException;

    void onPinResult(int errCode, int sw1sw2) throws android.os.RemoteException;

    /**
     * Every method does nothing, so calls routed here are dropped silently.
     */
    class Default implements IPinInputListener {
        @Override
        public void onStartPinInput(String randDigitSequence) throws RemoteException {

        }

        @Override
        public void onKeyEvent(int pinlen, int keyType) throws RemoteException {

        }

        @Override
        public void onPinResult(int errCode, int sw1sw2) throws RemoteException {
            
        }

        @Override
        public IBinder asBinder() {
            // Returns no binder, so this object has no Binder identity.
            return null;
        }
    }
}
