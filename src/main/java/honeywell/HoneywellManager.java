/*
 * Declares a Binder interface for a decoding module. It takes an image file path or raw bytes
 * together with a width and height and returns the decoded content as a string, and it also offers
 * a readiness check and a reset. The nested stub dispatches incoming transactions to the abstract
 * methods, the proxy marshals each call in the same argument order, and asInterface chooses
 * between them. A static default, set once, answers calls the remote side reports as unhandled,
 * and the nested default class returns null, false or nothing.
 */
package honeywell;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the image decoding service.
 */
public interface HoneywellManager extends IInterface {


    public abstract class HoneywellManagerStub extends Binder implements HoneywellManager {
        /**
         * Must equal the string literal the proxy writes as its interface token, or
         * enforceInterface in onTransact rejects every call.
         */
        private static final String DESCRIPTOR = "honeywell.IHoneywellManager";

        public HoneywellManagerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local stub when the binder belongs to this process,
         * and otherwise a new proxy around the binder.
         */
        public static HoneywellManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof HoneywellManager)) {
                return new HoneywellManagerProxy(iBinder);
            }
            return (HoneywellManager) iin;
        }

        /**
         * Writes the shared default only when none is set and the argument is non-null; it returns
         * false in every other case, so a second call cannot replace the first.
         */
        public static boolean setDefaultImpl(HoneywellManager honeywellManager) {
            if (HoneywellManagerProxy.sDefaultImpl != null || honeywellManager == null) {
                return false;
            }
            HoneywellManagerProxy.sDefaultImpl = honeywellManager;
            return true;
        }

        public static HoneywellManager getDefaultImpl() {
            return HoneywellManagerProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments are read in the order the proxy writes them; Java evaluates the read calls in
         * a call expression left to right, so for decodeFile the path is read first, then width,
         * then height.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flag) throws RemoteException {
            boolean ready;
            String decoded;
            switch (code) {
                case TRANSACTION_decodeFile:
                    parcel.enforceInterface(DESCRIPTOR);

                    decoded = decodeFile(parcel.readString(), parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeString(decoded);
                    return true;
                case TRANSACTION_decodeBytes:
                    parcel.enforceInterface(DESCRIPTOR);

                    // createByteArray reads the length-prefixed array that writeByteArray
                    // produced; a null array sent by the proxy arrives as null.
                    decoded = decodeBytes(parcel.createByteArray(), parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeString(decoded);
                    return true;
                case TRANSACTION_isReady:
                    parcel.enforceInterface(DESCRIPTOR);

                    ready = isReady();
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the proxy turns any nonzero int back into
                    // true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case TRANSACTION_reset:
                    parcel.enforceInterface(DESCRIPTOR);

                    // reset has no result, so only the no-exception marker is written back.
                    reset();
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION is answered without enforceInterface because the
                // caller sends no interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, parcel, reply, flag);
            }
        }

        /**
         * Client-side half: holds the remote binder and turns each call into one blocking
         * transaction with flags 0, recycling both pooled parcels in finally.
         */
        public static class HoneywellManagerProxy implements HoneywellManager {
            public static HoneywellManager sDefaultImpl;
            private IBinder mRemote;

            public HoneywellManagerProxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "honeywell.IHoneywellManager";
            }

            /**
             * Width and height are passed through unchanged; no range check happens on this side.
             */
            public String decodeFile(String filePath, int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("honeywell.IHoneywellManager");
                    _data.writeString(filePath);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    boolean _status = mRemote.transact(TRANSACTION_decodeFile, _data, _reply, 0);
                    // A false return from transact means the code was not handled remotely; only
                    // then, and only if a default is set, does the default answer. Otherwise
                    // readException rethrows a failure before the string is read.
                    if (!_status && HoneywellManagerStub.getDefaultImpl() != null) {
                        return HoneywellManagerStub.getDefaultImpl().decodeFile(filePath, width, height);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String decodeBytes(byte[] bytes, int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("honeywell.IHoneywellManager");
                    // writeByteArray writes the length before the bytes, which createByteArray on
                    // the stub side relies on.
                    _data.writeByteArray(bytes);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    boolean _status = mRemote.transact(TRANSACTION_decodeBytes, _data, _reply, 0);
                    if (!_status && HoneywellManagerStub.getDefaultImpl() != null) {
                        return HoneywellManagerStub.getDefaultImpl().decodeBytes(bytes, width, height);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("honeywell.IHoneywellManager");
                    boolean _status = mRemote.transact(TRANSACTION_isReady, _data, _reply, 0);
                    if (!_status && HoneywellManagerStub.getDefaultImpl() != null) {
                        return HoneywellManagerStub.getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    // Any nonzero reply counts as ready, matching the 1 or 0 the stub writes.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("honeywell.IHoneywellManager");
                    boolean _status = mRemote.transact(TRANSACTION_reset, _data, _reply, 0);
                    // A handled call or an unset default both end in readException, so a failure
                    // from the service is rethrown here; only an unhandled call with a default set
                    // is forwarded to it.
                    if (_status || HoneywellManagerStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        HoneywellManagerStub.getDefaultImpl().reset();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * These codes form the wire contract with the remote side; being compile-time constants,
         * they work in the switch and in transact even though they are declared after both.
         */
        public static final int TRANSACTION_decodeFile = 1;
        public static final int TRANSACTION_decodeBytes = 2;
        public static final int TRANSACTION_isReady = 3;
        public static final int TRANSACTION_reset = 4;
    }

    /**
     * Decode files containing images
     *
     * @param filePath Decoded file path
     * @param width    Decode image width
     * @param height   Decode image height
     * @return Decoded content
     */
    String decodeFile(String filePath, int width, int height) throws RemoteException;

    /**
     * Decode a byte array
     *
     * @param data    byte array data
     * @param width   Picture width
     * @param height  Picture height
     * @return Decoded content
     */
    String decodeBytes(byte[] data, int width, int height) throws RemoteException;

    /**
     * Check module ready
     *
     * @return true Ready
     */
    boolean isReady() throws RemoteException;

    /**
     * Reset module
     */
    void reset() throws RemoteException;

    /**
     * Fallback that returns null for both decode calls, false for isReady and does nothing on
     * reset; asBinder is null, so it has no binder of its own.
     */
    public static class HoneywellManagerDefault implements HoneywellManager {
        public IBinder asBinder() {
            return null;
        }

        public String decodeFile(String filePath, int width, int height) throws RemoteException {
            return null;
        }

        public String decodeBytes(byte[] bytes, int width, int height) throws RemoteException {
            return null;
        }

        public boolean isReady() throws RemoteException {
            return false;
        }

        public void reset() throws RemoteException {
        }
    }
}
