package com.jaltedex.service.aidl.insider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 密码输入回调 (IInsider.startPassWordInput). It has no callback methods; only the binder
 * plumbing travels.
 */
public interface IPasswordInputListener extends IInterface {

    /**
     * Service side. Only the descriptor query is answered.
     */
    abstract class Stub extends Binder implements IPasswordInputListener {
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.insider.IPasswordInputListener";

        public Stub() {
            this.attachInterface(this, "com.jaltedex.service.aidl.insider.IPasswordInputListener");
        }

        /**
         * Null gives null. In the same process the Stub itself is returned; otherwise a Proxy
         * wraps the binder.
         */
        public static IPasswordInputListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.insider.IPasswordInputListener");
                return iin != null && iin instanceof IPasswordInputListener ? (IPasswordInputListener)iin : new IPasswordInputListener.Stub.Proxy(obj);
            }
        }

        /**
         * Only the first non-null implementation is kept; later calls return false.
         */
        public static boolean setDefaultImpl(IPasswordInputListener impl) {
            if (IPasswordInputListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IPasswordInputListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IPasswordInputListener getDefaultImpl() {
            return IPasswordInputListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.jaltedex.service.aidl.insider.IPasswordInputListener";
            switch(code) {
                // Descriptor query: the reply holds only the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. Holds the remote binder only.
         */
        public static class Proxy implements IPasswordInputListener {
            public static IPasswordInputListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.insider.IPasswordInputListener";
            }
        }
    }

    /**
     * No-op implementation. asBinder returns null, so there is no binder to send.
     */
    public static class Default implements IPasswordInputListener {
        public Default() {
        }

        public IBinder asBinder() {
            return null;
        }
    }

}
