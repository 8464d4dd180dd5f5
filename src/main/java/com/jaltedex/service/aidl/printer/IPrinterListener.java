/*
 * Carries print-progress callbacks across processes: an error code, completion, or a report type.
 * Stub is the receiving end. It checks the interface token on each incoming transaction and
 * dispatches the code to the matching method. Proxy is the sending end. It writes the arguments
 * into a Parcel and sends them through the remote binder. If the remote does not handle the code,
 * Proxy passes the call to a shared default implementation, when one has been set. Default does
 * nothing on any callback and can serve as that fallback.
 */
package com.jaltedex.service.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 打印回调
 */
public interface IPrinterListener extends IInterface {

    void onError(int errorCode) throws RemoteException;

    void onFinish() throws RemoteException;

    void onReport(int type) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterListener {
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.printer.IPrinterListener";
        /**
         * Stub.onTransact and Proxy must agree on these codes; changing one side alone would route
         * calls to the wrong method.
         */
        public static final int TRANSACTION_onError = 1;
        public static final int TRANSACTION_onFinish = 2;
        public static final int TRANSACTION_onReport = 3;

        /**
         * Registering this object under the descriptor lets asInterface find it through
         * queryLocalInterface when the caller lives in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.jaltedex.service.aidl.printer.IPrinterListener");
        }

        /**
         * A null binder gives null. A binder backed by a local IPrinterListener is returned as
         * that object, so calls skip parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IPrinterListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.printer.IPrinterListener");
                return iin != null && iin instanceof IPrinterListener ? (IPrinterListener)iin : new IPrinterListener.Stub.Proxy(obj);
            }
        }

        /**
         * Keeps only the first non-null implementation. It returns false when impl is null or one
         * is already stored, so a later call cannot replace it.
         */
        public static boolean setDefaultImpl(IPrinterListener impl) {
            if (IPrinterListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IPrinterListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IPrinterListener getDefaultImpl() {
            return IPrinterListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each method case checks the token Proxy wrote, reads the arguments in the order Proxy
         * wrote them, then writes the no-exception header that Proxy's readException consumes.
         * INTERFACE_TRANSACTION answers with the descriptor, and other codes fall to Binder's own
         * handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.jaltedex.service.aidl.printer.IPrinterListener";
            switch(code) {
                case TRANSACTION_onError:
                    data.enforceInterface(descriptor);
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFinish:
                    data.enforceInterface(descriptor);
                    this.onFinish();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onReport:
                    data.enforceInterface(descriptor);
                    this.onReport(data.readInt());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IPrinterListener {
            /**
             * One fallback shared by every Proxy of this interface, set only through
             * Stub.setDefaultImpl.
             */
            public static IPrinterListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.printer.IPrinterListener";
            }

            /**
             * Sends synchronously (flags 0). If transact returns false because the remote did not
             * handle the code, the default implementation, when present, gets the call and the
             * reply is not read. Both Parcels are recycled in finally on every path, including
             * that early return and any thrown exception.
             */
            public void onError(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.printer.IPrinterListener");
                    _data.writeInt(errorCode);
                    boolean _status = this.mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && IPrinterListener.Stub.getDefaultImpl() != null) {
                        IPrinterListener.Stub.getDefaultImpl().onError(errorCode);
                        return;
                    }

                    // Rethrows an exception the receiving side wrote into the reply, and returns
                    // normally after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Sends only the interface token, because onFinish has no arguments. Fallback and
             * cleanup work as in onError.
             */
            public void onFinish() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.printer.IPrinterListener");
                    boolean _status = this.mRemote.transact(TRANSACTION_onFinish, _data, _reply, 0);
                    if (!_status && IPrinterListener.Stub.getDefaultImpl() != null) {
                        IPrinterListener.Stub.getDefaultImpl().onFinish();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Same pattern as onError, with the report type as the single int after the token.
             */
            public void onReport(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.printer.IPrinterListener");
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(TRANSACTION_onReport, _data, _reply, 0);
                    if (!_status && IPrinterListener.Stub.getDefaultImpl() != null) {
                        IPrinterListener.Stub.getDefaultImpl().onReport(type);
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
     * All three callbacks are empty and asBinder returns null, so this object has no binder to
     * pass to another process; it suits local use such as the setDefaultImpl fallback.
     */
    public static class Default implements IPrinterListener {
        public Default() {
        }

        @Override
        public void onError(int errorCode) throws RemoteException {

        }

        @Override
        public void onFinish() throws RemoteException {

        }

        @Override
        public void onReport(int type) throws RemoteException {

        }

        public IBinder asBinder() {
            return null;
        }
    }

}
