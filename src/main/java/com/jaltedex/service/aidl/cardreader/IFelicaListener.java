/*
 * Carries two notifications across processes, an int error code or a uid string, with the same
 * Binder plumbing as the EMV callback. Stub.asInterface hands back the local object or a Proxy. A
 * Proxy method writes the token and one argument, transacts under code 1 or 2 and waits, and
 * Stub.onTransact checks the token, reads the argument and calls the subclass. Proxy.sDefaultImpl,
 * one static slot per process, answers a call only when transact returns false.
 */
package com.jaltedex.service.aidl.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * FeliCa读卡回调 (openFelica)
 */
public interface IFelicaListener extends IInterface {

    /**
     * Sent as one int; nothing here interprets it.
     */
    void onError(int code) throws RemoteException;

    /**
     * A null uid survives the trip as null, since writeString and readString both accept it.
     */
    void onSuccess(String uid) throws RemoteException;

    /**
     * Service side of the callback. Codes 1 and 2 and the descriptor string must match what the
     * calling process uses.
     */
    abstract class Stub extends Binder implements IFelicaListener {
        /**
         * All token writes and checks below use this same text as a literal; they must agree or
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.cardreader.IFelicaListener";
        public static final int TRANSACTION_onError = 1;
        public static final int TRANSACTION_onSuccess = 2;

        public Stub() {
            // Lets asInterface in the same process find this object through queryLocalInterface
            // and skip the Proxy.
            this.attachInterface(this, "com.jaltedex.service.aidl.cardreader.IFelicaListener");
        }

        /**
         * Null gives null. In the same process the Stub itself is returned; otherwise a Proxy
         * wraps the binder.
         */
        public static IFelicaListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.cardreader.IFelicaListener");
                // The instanceof check keeps an object that is registered under this descriptor
                // but is of another type from being cast.
                return iin != null && iin instanceof IFelicaListener ? (IFelicaListener)iin : new IFelicaListener.Stub.Proxy(obj);
            }
        }

        /**
         * Only the first non-null implementation is kept; later calls return false.
         */
        public static boolean setDefaultImpl(IFelicaListener impl) {
            if (IFelicaListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IFelicaListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Null until setDefaultImpl succeeds.
         */
        public static IFelicaListener getDefaultImpl() {
            return IFelicaListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface throws a SecurityException when the caller's token is different.
            String descriptor = "com.jaltedex.service.aidl.cardreader.IFelicaListener";
            switch(code) {
                case TRANSACTION_onError:
                    data.enforceInterface(descriptor);
                    this.onError(data.readInt());
                    // Only the exception header goes back; the Proxy's readException consumes it.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(descriptor);
                    this.onSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                // Descriptor query: the reply holds only the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes fall to Binder.onTransact, which returns false for them; the
                    // Proxy then tries the default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. With flags 0, each call blocks until the remote onTransact returns.
         */
        public static class Proxy implements IFelicaListener {
            public static IFelicaListener sDefaultImpl;
            /**
             * Both methods transact on this binder; asBinder returns it so the Proxy can be passed
             * on as the original remote object.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.cardreader.IFelicaListener";
            }

            public void onError(int code) throws RemoteException {
                // These are pooled Parcels, returned by recycle in finally on every exit path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token goes first, as onTransact enforces it before reading the code
                    // argument.
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.cardreader.IFelicaListener");
                    _data.writeInt(code);
                    // Falls back to the default implementation only when the remote did not
                    // handle the code.
                    boolean _status = this.mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && IFelicaListener.Stub.getDefaultImpl() != null) {
                        IFelicaListener.Stub.getDefaultImpl().onError(code);
                        return;
                    }

                    // Reports any exception the remote wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onSuccess(String uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.cardreader.IFelicaListener");
                    _data.writeString(uid);
                    boolean _status = this.mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    if (!_status && IFelicaListener.Stub.getDefaultImpl() != null) {
                        // The default implementation gets the caller's uid directly; nothing is
                        // read from the reply on this path.
                        IFelicaListener.Stub.getDefaultImpl().onSuccess(uid);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation. asBinder returns null, so there is no binder to send.
     */
    public static class Default implements IFelicaListener {
        /**
         * Both callbacks are empty, so an installed Default drops unhandled notifications.
         */
        public Default() {
        }

        @Override
        public void onError(int code) throws RemoteException {

        }

        @Override
        public void onSuccess(String uid) throws RemoteException {

        }

        public IBinder asBinder() {
            return null;
        }
    }

}
