/*
 * Defines a Binder interface through which a client gets a version string and a set of sub-service
 * binders, and registers or unregisters with an optional Bundle. Stub is the service side:
 * onTransact checks the interface token, dispatches on the transaction code to the abstract
 * methods and writes the result into the reply. Proxy is the client side: each method writes the
 * token and arguments in the order Stub reads them, calls transact, then reads an exception marker
 * followed by the result. asInterface chooses between the two, and a process-wide default set
 * through setDefaultImpl answers calls the remote side reports as unhandled.
 */
package com.jaltedex.service.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceManager extends IInterface {

    public abstract class Stub extends Binder implements IServiceManager {
        /**
         * Serves both as the token checked by enforceInterface and as the key the Stub attaches
         * itself under, so Proxy and Stub must use exactly the same string.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.IServiceManager";
        /**
         * These codes are the wire contract: a Proxy and a Stub understand each other only if both
         * use the same numbering, so existing values must not be renumbered.
         */
        public static final int TRANSACTION_getVersion = 1;
        public static final int TRANSACTION_getCardReader = 2;
        public static final int TRANSACTION_getPrinter = 3;
        public static final int TRANSACTION_getDevice = 4;
        public static final int TRANSACTION_getKeyManager = 5;
        public static final int TRANSACTION_getInsider = 6;
        public static final int TRANSACTION_getTransProcess = 7;
        public static final int TRANSACTION_getPinpad = 8;
        public static final int TRANSACTION_register = 9;
        public static final int TRANSACTION_unregister = 10;

        public Stub() {
            // Attaching under DESCRIPTOR makes queryLocalInterface on this binder return the Stub
            // itself, which is how asInterface recognises an object in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and implements IServiceManager, and otherwise a new Proxy that marshals each call across
         * the binder.
         */
        public static IServiceManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof IServiceManager)) {
                return new Proxy(iBinder);
            }
            return ((IServiceManager) iInterface);
        }

        /**
         * Stores only the first non-null implementation; a later call or a null argument leaves
         * the slot as it is and returns false.
         */
        public static boolean setDefaultImpl(IServiceManager iServiceManager) {
            if (Proxy.sDefaultImpl == null && iServiceManager != null) {
                Proxy.sDefaultImpl = iServiceManager;
                return true;
            }
            return false;
        }

        public static IServiceManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case checks the interface token first, so a caller sending another
         * descriptor gets a SecurityException instead of a dispatch; codes not listed go to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder binder;
            String version;
            switch (code) {
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);

                    version = getVersion();
                    // The no-exception marker goes before the result because the Proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                case TRANSACTION_getCardReader:
                    data.enforceInterface(DESCRIPTOR);

                    IBinder cardReader = getCardReader();
                    reply.writeNoException();
                    // A null binder from the implementation is written as null, and the client's
                    // readStrongBinder then returns null.
                    reply.writeStrongBinder(cardReader);
                    return true;
                case TRANSACTION_getPrinter:
                    data.enforceInterface(DESCRIPTOR);

                    IBinder printer = getPrinter();
                    reply.writeNoException();
                    reply.writeStrongBinder(printer);
                    return true;
                case TRANSACTION_getDevice:
                    data.enforceInterface(DESCRIPTOR);

                    IBinder device = getDevice();
                    reply.writeNoException();
                    reply.writeStrongBinder(device);
                    return true;
                case TRANSACTION_getKeyManager:
                    data.enforceInterface(DESCRIPTOR);

                    IBinder keyManager = getKeyManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(keyManager);
                    return true;
                case TRANSACTION_getInsider:
                    data.enforceInterface(DESCRIPTOR);

                    // getInsider is the only getter with an argument: the token string is read
                    // right after the interface token, matching Proxy.getInsider's write order.
                    binder = getInsider(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                case TRANSACTION_getTransProcess:
                    data.enforceInterface(DESCRIPTOR);

                    binder = getTransProcess();
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                case TRANSACTION_getPinpad:
                    data.enforceInterface(DESCRIPTOR);

                    binder = getPinpad();
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);

                    Bundle bundle = null;
                    // A flag of 0 means the client sent a null Bundle; any other value means the
                    // Bundle's contents follow directly.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The callback binder is read after the Bundle because the proxy writes it
                    // last.
                    binder = data.readStrongBinder();
                    register(bundle, binder);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregister:
                    data.enforceInterface(DESCRIPTOR);

                    Bundle bundle2 = null;
                    if (data.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(data);
                    }
                    // unregister carries no callback binder, so only the flag and the optional
                    // Bundle are read.
                    unregister(bundle2);
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION is answered without enforceInterface because the
                // caller sends no interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side half: each interface method becomes one synchronous transaction (flags 0) on
         * the remote binder, blocking until the reply arrives.
         */
        public static class Proxy implements IServiceManager {
            /**
             * One static slot shared by every Proxy; Stub.setDefaultImpl fills it only while it is
             * null.
             */
            public static IServiceManager sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            /**
             * Returns the remote binder, not the proxy, so callers pass on or compare the real
             * binder.
             */
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public String getVersion() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they go back
                // whether the call returns, throws or takes the default path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    // transact returning false means the remote side did not handle the code; only
                    // then, and only when a default is set, is the call answered by that default.
                    // Otherwise readException rethrows any exception the service wrote before the
                    // string is read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern as getVersion with a binder result; the remaining binder getters below
             * differ only in their transaction code.
             */
            public IBinder getCardReader() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getCardReader, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCardReader();
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder getPrinter() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getPrinter, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrinter();
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder getDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getDevice, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDevice();
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder getKeyManager() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getKeyManager, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getKeyManager();
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The token is written after the interface token, the order Stub reads it in, and the
             * same token is passed to the default if the remote side does not handle the call.
             */
            public IBinder getInsider(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    boolean _status = mRemote.transact(TRANSACTION_getInsider, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getInsider(token);
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder getTransProcess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getTransProcess, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTransProcess();
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder getPinpad() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getPinpad, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPinpad();
                    }
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the interface token, the Bundle flag, the optional Bundle and then the
             * callback binder, the exact order onTransact reads them in.
             */
            public void register(Bundle bundle, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the Bundle, or 0 alone for null, matching the read in
                    // onTransact.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback);
                    boolean _status = mRemote.transact(TRANSACTION_register, _data, _reply, 0);
                    // The inverse of the getters' check: a handled call or an unset default both
                    // lead to readException, so a failure from the service is rethrown; only an
                    // unhandled call with a default set is forwarded.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().register(bundle, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as register without the callback binder, matching the unregister case in
             * onTransact.
             */
            public void unregister(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A false return with a default set forwards the same Bundle to the default;
                    // any other outcome ends in readException.
                    boolean _status = mRemote.transact(TRANSACTION_unregister, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().unregister(bundle);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String getVersion() throws RemoteException;

    IBinder getCardReader() throws RemoteException;

    IBinder getPrinter() throws RemoteException;

    IBinder getDevice() throws RemoteException;

    IBinder getKeyManager() throws RemoteException;

    IBinder getInsider(String token) throws RemoteException;

    IBinder getTransProcess() throws RemoteException;

    IBinder getPinpad() throws RemoteException;

    void register(Bundle bundle, IBinder callback) throws RemoteException;

    void unregister(Bundle bundle) throws RemoteException;

    /**
     * No-op implementation: every getter returns null, register and unregister do nothing, and
     * asBinder returns null, so it has no binder of its own; it can be passed to setDefaultImpl as
     * a fallback.
     */
    public static class Default implements IServiceManager {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getVersion() throws RemoteException {
            return null;
        }

        @Override
        public IBinder getCardReader() throws RemoteException {
            return null;
        }

        @Override
        public IBinder getPrinter() throws RemoteException {
            return null;
        }

        @Override
        public IBinder getDevice() throws RemoteException {
            return null;
        }

        @Override
        public IBinder getKeyManager() throws RemoteException {
            return null;
        }

        @Override
        public IBinder getInsider(String token) throws RemoteException {
            return null;
        }

        @Override
        public IBinder getTransProcess() throws RemoteException {
            return null;
        }

        @Override
        public IBinder getPinpad() throws RemoteException {
            return null;
        }

        @Override
        public void register(Bundle bundle, IBinder callback) throws RemoteException {

        }

        @Override
        public void unregister(Bundle bundle) throws RemoteException {

        }
    }
}
