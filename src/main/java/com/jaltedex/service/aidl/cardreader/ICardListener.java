/*
 * Defines the binder callback through which a card read reports an error, an IC card's ATR, a
 * magnetic card or an RF card. The Proxy packs each call into a Parcel under a fixed code and
 * sends it through the remote binder; the Stub's onTransact unpacks the same fields in the same
 * order and calls the matching method on the implementation. asInterface chooses between the local
 * Stub and a new Proxy. A default implementation, kept in a static field shared by every Proxy, is
 * called only when the remote does not handle a code. Default is a no-op implementation with no
 * binder.
 */
package com.jaltedex.service.aidl.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 读卡回调 (openCard)
 */
public interface ICardListener extends IInterface {

    void onError(int errorCode) throws RemoteException;

    void onIcDetected(String atr) throws RemoteException;

    void onMagCardDetected(IMagCardResponse magCardInfo) throws RemoteException;

    void onRfCardDetected(IRfCardResponse rfCardInfo) throws RemoteException;

    /**
     * Service side of the callback. Codes 1 to 4 and the descriptor string must match what the
     * calling process uses.
     */
    abstract class Stub extends Binder implements ICardListener {
        /**
         * The same descriptor text is also written out literally in the constructor, asInterface,
         * onTransact and the Proxy; every copy must match on both sides.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.cardreader.ICardListener";
        /**
         * Both the Proxy and onTransact use these codes; changing one side alone would route calls
         * to the wrong method.
         */
        public static final int TRANSACTION_onError = 1;
        public static final int TRANSACTION_onIcDetected = 2;
        public static final int TRANSACTION_onMagCardDetected = 3;
        public static final int TRANSACTION_onRfCardDetected = 4;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in the same process return this
            // object, so asInterface skips the Proxy.
            this.attachInterface(this, "com.jaltedex.service.aidl.cardreader.ICardListener");
        }

        /**
         * Null gives null. In the same process the Stub itself is returned; otherwise a Proxy
         * wraps the binder.
         */
        public static ICardListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jaltedex.service.aidl.cardreader.ICardListener");
                // A local object that does not implement ICardListener is wrapped in a Proxy like
                // a remote binder.
                return iin != null && iin instanceof ICardListener ? (ICardListener)iin : new ICardListener.Stub.Proxy(obj);
            }
        }

        /**
         * Only the first non-null implementation is kept; later calls return false.
         */
        public static boolean setDefaultImpl(ICardListener impl) {
            // The field is static, so one default serves every Proxy of this interface.
            if (ICardListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                ICardListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ICardListener getDefaultImpl() {
            return ICardListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments are read in the same order the Proxy writes them. A response object is
         * preceded by a 1 or 0 marker; 0 gives null.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.jaltedex.service.aidl.cardreader.ICardListener";
            switch(code) {
                case TRANSACTION_onError:
                    // Checks the interface token the Proxy wrote first; Android throws
                    // SecurityException when it does not match.
                    data.enforceInterface(descriptor);
                    this.onError(data.readInt());
                    // Writes the success header that the Proxy's readException expects.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onIcDetected:
                    data.enforceInterface(descriptor);
                    this.onIcDetected(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMagCardDetected: {
                    data.enforceInterface(descriptor);
                    IMagCardResponse _arg0;
                    // The 1 or 0 marker written by the Proxy tells whether a parcelled object
                    // follows.
                    if (0 != data.readInt()) {
                        _arg0 = IMagCardResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMagCardDetected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRfCardDetected: {
                    data.enforceInterface(descriptor);
                    IRfCardResponse _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = IRfCardResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onRfCardDetected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Descriptor query: the reply holds only the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Any other code goes to Binder's handling, whose result becomes the caller's
                    // transact result.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. With flags 0, each call blocks until the remote onTransact returns.
         */
        public static class Proxy implements ICardListener {
            /**
             * Read by every Proxy method when transact reports an unhandled code; set through
             * setDefaultImpl.
             */
            public static ICardListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jaltedex.service.aidl.cardreader.ICardListener";
            }

            public void onError(int errorCode) throws RemoteException {
                // Both Parcels come from Android's pool and are recycled in finally, also when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.cardreader.ICardListener");
                    _data.writeInt(errorCode);
                    // Falls back to the default implementation only when the remote did not
                    // handle the code.
                    boolean _status = this.mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && ICardListener.Stub.getDefaultImpl() != null) {
                        ICardListener.Stub.getDefaultImpl().onError(errorCode);
                        return;
                    }

                    // Rethrows an exception that the remote side wrote into the reply; a reply
                    // with no exception passes.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onIcDetected(String atr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.cardreader.ICardListener");
                    _data.writeString(atr);
                    boolean _status = this.mRemote.transact(TRANSACTION_onIcDetected, _data, _reply, 0);
                    if (!_status && ICardListener.Stub.getDefaultImpl() != null) {
                        ICardListener.Stub.getDefaultImpl().onIcDetected(atr);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onMagCardDetected(IMagCardResponse magCardInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.cardreader.ICardListener");
                    // A null object is sent as the 0 marker alone, which onTransact turns back
                    // into null.
                    if (magCardInfo != null) {
                        _data.writeInt(1);
                        // The object is written right after its 1 marker, where onTransact's
                        // createFromParcel reads it.
                        magCardInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_onMagCardDetected, _data, _reply, 0);
                    if (!_status && ICardListener.Stub.getDefaultImpl() != null) {
                        ICardListener.Stub.getDefaultImpl().onMagCardDetected(magCardInfo);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onRfCardDetected(IRfCardResponse rfCardInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jaltedex.service.aidl.cardreader.ICardListener");
                    if (rfCardInfo != null) {
                        _data.writeInt(1);
                        rfCardInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_onRfCardDetected, _data, _reply, 0);
                    if (!_status && ICardListener.Stub.getDefaultImpl() != null) {
                        ICardListener.Stub.getDefaultImpl().onRfCardDetected(rfCardInfo);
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
    public static class Default implements ICardListener {
        /**
         * Every callback does nothing, so it can serve as a default that ignores events.
         */
        public Default() {
        }

        @Override
        public void onError(int errorCode) throws RemoteException {

        }

        @Override
        public void onIcDetected(String atr) throws RemoteException {

        }

        @Override
        public void onMagCardDetected(IMagCardResponse magCardInfo) throws RemoteException {

        }

        @Override
        public void onRfCardDetected(IRfCardResponse rfCardInfo) throws RemoteException {

        }

        /**
         * Null here means the object cannot be sent through a binder.
         */
        public IBinder asBinder() {
            return null;
        }
    }

}
