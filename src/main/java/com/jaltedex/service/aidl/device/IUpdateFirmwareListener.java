/*
 * Carries firmware-upgrade progress values from one process to another as a binder callback. A
 * Proxy writes the interface token and the progress int into a parcel and sends transaction code
 * 1. The receiving Stub's onTransact checks the token, reads the int, passes it to its own
 * callBack, and writes an empty success header that the Proxy's readException consumes.
 * asInterface chooses between the local Stub and a Proxy. A process-wide default held in
 * Proxy.sDefaultImpl takes the call when transact reports false. Default ignores every progress
 * value.
 */
package com.jaltedex.service.aidl.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 固件升级进度回调
 */
public interface IUpdateFirmwareListener extends IInterface {

    /**
     * 升级进度
     *
     * @param progress 进度
     * @throws RemoteException 当service与app 跨进程通道中断时抛出
     */
    void callBack(int progress) throws RemoteException;

    /**
     * Service side of the callback. The code and the descriptor string must match what the
     * calling process uses.
     */
    abstract class Stub extends Binder implements IUpdateFirmwareListener {
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.device.IUpdateFirmwareListener";
        /**
         * Same value as IBinder.FIRST_CALL_TRANSACTION. The Proxy sends it and onTransact matches
         * on it, so both processes must agree on it.
         */
        public static final int TRANSACTION_callBack = 1;

        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it, so callers in the same process skip parceling.
            this.attachInterface(this, "com.jaltedex.service.aidl.device.IUpdateFirmwareListener");
        }

        /**
         * Null gives null. A same-process Stub is returned as is; otherwise a Proxy wraps the
         * binder.
         */
        public static IUpdateFirmwareListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.device.IUpdateFirmwareListener");
                return iin != null && iin instanceof IUpdateFirmwareListener ? (IUpdateFirmwareListener)iin : new IUpdateFirmwareListener.Stub.Proxy(obj);
            }
        }

        /**
         * Only the first non-null implementation is kept; later calls return false.
         */
        public static boolean setDefaultImpl(IUpdateFirmwareListener impl) {
            if (IUpdateFirmwareListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IUpdateFirmwareListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IUpdateFirmwareListener getDefaultImpl() {
            return IUpdateFirmwareListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.jaltedex.service.aidl.device.IUpdateFirmwareListener";
            switch(code) {
                case TRANSACTION_callBack:
                    data.enforceInterface(descriptor);
                    // Reads the progress int that Proxy.callBack wrote right after the token.
                    // Reads must follow the order of the writes.
                    this.callBack(data.readInt());
                    reply.writeNoException();
                    return true;
                // Descriptor query: the reply holds only the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. Each call blocks until the remote onTransact returns.
         */
        public static class Proxy implements IUpdateFirmwareListener {
            public static IUpdateFirmwareListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.device.IUpdateFirmwareListener";
            }

            public void callBack(int progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.device.IUpdateFirmwareListener");
                    _data.writeInt(progress);
                    // Flags 0 make the call two-way. A false status means the code was not
                    // handled; the call is then re-run on the default implementation, if one is
                    // set, and readException is skipped.
                    boolean _status = this.mRemote.transact(TRANSACTION_callBack, _data, _reply, 0);
                    if (!_status && IUpdateFirmwareListener.Stub.getDefaultImpl() != null) {
                        IUpdateFirmwareListener.Stub.getDefaultImpl().callBack(progress);
                        return;
                    }

                    // Rethrows any exception the receiving side wrote in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned on every path, including the
                    // early return and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation. asBinder returns null, so there is no binder to send.
     */
    public static class Default implements IUpdateFirmwareListener {
        public Default() {
        }

        @Override
        public void callBack(int progress) throws RemoteException {

        }

        public IBinder asBinder() {
            return null;
        }
    }

}
