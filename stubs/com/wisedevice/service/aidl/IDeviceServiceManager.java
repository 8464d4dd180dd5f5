/*
 * Declares a Binder interface with two calls, register and getVersion, and the code that carries
 * them across processes. asInterface returns the local object when the binder lives in this
 * process, and otherwise a Proxy. The Proxy writes the interface token, then an int saying whether
 * a Bundle follows, then the Bundle and the callback binder; Stub.onTransact reads them back in
 * that order. StandIn keeps only the last callback and answers the version given to its
 * constructor.
 */
package com.wisedevice.service.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the lower device service's Binder interface, which is not part of this project:
 * only the members that DeviceServiceConnection calls, plus {@link StandIn}, a service object
 * that keeps the registered callback and answers its version.
 */
public interface IDeviceServiceManager extends IInterface {

    void register(Bundle bundle, IBinder callback) throws RemoteException;

    String getVersion() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceServiceManager {
        private static final String DESCRIPTOR = "com.wisedevice.service.aidl.IDeviceServiceManager";
        public static final int TRANSACTION_register = 1;
        public static final int TRANSACTION_getVersion = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceServiceManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDeviceServiceManager ? (IDeviceServiceManager) iin : new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.register(bundle, data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    String version = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDeviceServiceManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void register(Bundle bundle, IBinder callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback);
                    mRemote.transact(TRANSACTION_register, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * The device service itself: keeps the callback that was registered last and answers the
     * version it was made with.
     */
    class StandIn extends Stub {
        private final String version;
        public IBinder callback;

        public StandIn(String version) {
            this.version = version;
        }

        @Override
        public void register(Bundle bundle, IBinder callback) {
            this.callback = callback;
        }

        @Override
        public String getVersion() {
            return version;
        }
    }
}
