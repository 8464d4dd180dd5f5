/*
 * Carries the result of a request for EMV batch transaction details across processes: either a
 * list of strings or an error code. Stub receives transactions, verifies the interface token and
 * calls the matching method with the unpacked arguments. Proxy packs arguments into a Parcel,
 * sends them through the remote binder and falls back to a shared default implementation when the
 * remote does not handle the code. Default ignores both callbacks.
 */
package com.jaltedex.service.aidl.transaction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * emv批次交易明细
 */
public interface IEmvCardLogListener extends IInterface {

    /**
     * 正确取数据返回
     *
     * @param cardLogList 批次交易明细列表
     * @throws RemoteException 当service与app 跨进程通道中断时抛出
     */
    void onEmvCardLog(List<String> cardLogList) throws RemoteException;

    /**
     * 返回错误
     *
     * @param errorCode 错误码
     * @throws RemoteException 当service与app 跨进程通道中断时抛出
     */
    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IEmvCardLogListener {
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.transaction.IEmvCardLogListener";
        /**
         * Numbering does not follow declaration order: onError is 1 and onEmvCardLog is 2. Both
         * Stub and Proxy must use these same values.
         */
        public static final int TRANSACTION_onError = 1;
        public static final int TRANSACTION_onEmvCardLog = 2;

        /**
         * Attaching under the descriptor is what lets asInterface return this local object instead
         * of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.jaltedex.service.aidl.transaction.IEmvCardLogListener");
        }

        /**
         * Returns null for a null binder. It returns the object itself when queryLocalInterface
         * finds a local IEmvCardLogListener, and otherwise wraps the binder in a new Proxy.
         */
        public static IEmvCardLogListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.transaction.IEmvCardLogListener");
                return iin != null && iin instanceof IEmvCardLogListener ? (IEmvCardLogListener) iin : new IEmvCardLogListener.Stub.Proxy(obj);
            }
        }

        /**
         * Succeeds only once, for a non-null impl; after that, every call returns false and the
         * stored fallback stays.
         */
        public static boolean setDefaultImpl(IEmvCardLogListener impl) {
            if (IEmvCardLogListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IEmvCardLogListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IEmvCardLogListener getDefaultImpl() {
            return IEmvCardLogListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Argument reads must mirror the Proxy's writes: the token first, then one int for onError
         * or one string list for onEmvCardLog.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.jaltedex.service.aidl.transaction.IEmvCardLogListener";
            switch (code) {
                case TRANSACTION_onError:
                    data.enforceInterface(descriptor);
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEmvCardLog:
                    data.enforceInterface(descriptor);
                    // Builds a new ArrayList from the parcel; a null list written by the sender
                    // arrives as null, so the receiver gets a copy, never the sender's list
                    // object.
                    this.onEmvCardLog(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side; every call blocks until the receiver has run the method and replied.
         */
        public static class Proxy implements IEmvCardLogListener {
            /**
             * Static, so it is shared by all proxies of this interface.
             */
            public static IEmvCardLogListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.transaction.IEmvCardLogListener";
            }

            public void onError(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.IEmvCardLogListener");
                    _data.writeInt(errorCode);
                    boolean _status = this.mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && IEmvCardLogListener.Stub.getDefaultImpl() != null) {
                        IEmvCardLogListener.Stub.getDefaultImpl().onError(errorCode);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * writeStringList records a null list as a negative length and an empty list as zero,
             * so null and empty stay distinct on the receiving side. When the remote does not
             * handle the code, the fallback receives the caller's original list object.
             */
            public void onEmvCardLog(List<String> cardLogList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.IEmvCardLogListener");
                    _data.writeStringList(cardLogList);
                    boolean _status = this.mRemote.transact(TRANSACTION_onEmvCardLog, _data, _reply, 0);
                    if (!_status && IEmvCardLogListener.Stub.getDefaultImpl() != null) {
                        IEmvCardLogListener.Stub.getDefaultImpl().onEmvCardLog(cardLogList);
                        return;
                    }

                    // Rethrows any exception the receiver reported; after writeNoException it
                    // returns normally. The finally block recycles both Parcels whether or not
                    // this throws.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null; it fits as the Stub.setDefaultImpl
     * fallback.
     */
    class Default implements IEmvCardLogListener {
        public Default() {
        }

        @Override
        public void onEmvCardLog(List<String> cardLogList) throws RemoteException {

        }

        @Override
        public void onError(int errorCode) throws RemoteException {

        }

        public IBinder asBinder() {
            return null;
        }
    }
}
