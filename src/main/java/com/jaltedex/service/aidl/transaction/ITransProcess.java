/*
 * Defines the Android Binder contract for driving an EMV card transaction in another process.
 * Callers set a parameter-set identifier and interaction points, start and continue a transaction
 * with TLV strings and a listener, end it, manage typed lists of parameter TLVs, read and write
 * TLV data, and request the card log. Stub runs on the service side: onTransact checks the
 * interface token, reads the arguments in the order Proxy wrote them, calls the implementation,
 * then writes a no-exception marker followed by the result. Proxy runs on the client side: it
 * marshals each call into pooled Parcels, sends it with a blocking transact, reads back the
 * exception marker and result, and recycles both Parcels. When transact returns false and a
 * default implementation has been registered, Proxy calls that implementation instead; Default is
 * a ready-made one that does nothing.
 */
package com.jaltedex.service.aidl.transaction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部接口，EMV交易流程
 */
public interface ITransProcess extends IInterface {
    /**
     * 设置参数集标识
     * @param identifier 参数集标识
     * @return 错误码 0：成功；非0：错误码
     */
    int setParamSetIdentifier(String identifier) throws RemoteException;

    /**
     * 设置交易交互点
     * @param interactionPoint 交互点列表
     * @param length 交互点个数
     * @return 错误码 0：成功；非0：错误码
     */
    int setInteractionPoints(byte[] interactionPoint, int length) throws RemoteException;

    /**
     * 开始交易，过程经由listener返回
     * @param option 交易选项
     * @param transDataTlvList 交易数据TLV
     * @param listener 交易回调
     * @return 错误码 0：成功；非0：错误码
     */
    int startTransaction(ITransOption option, String transDataTlvList, ITransProcessListener listener) throws RemoteException;

    /**
     * 继续交易
     * @param transDataTlvList 交易数据TLV
     * @param listener 交易回调
     * @return 错误码 0：成功；非0：错误码
     */
    int continueTransaction(String transDataTlvList, ITransProcessListener listener) throws RemoteException;

    /**
     * 结束交易
     * @return 错误码 0：成功；非0：错误码
     */
    int endTransaction() throws RemoteException;

    /**
     * 添加参数
     * @param type 参数类型
     * @param paramTlvList 参数TLV列表
     * @return 错误码 0：成功；非0：错误码
     */
    int addParameters(int type, List<String> paramTlvList) throws RemoteException;

    /**
     * 获取参数
     * @param type 参数类型
     * @param paramTlvList 用于接收参数TLV列表
     * @return 错误码 0：成功；非0：错误码
     */
    int getParameters(int type, List<String> paramTlvList) throws RemoteException;

    /**
     * 删除某类型的全部参数
     * @param type 参数类型
     * @return 错误码 0：成功；非0：错误码
     */
    int deleteAllParameters(int type) throws RemoteException;

    /**
     * 删除参数
     * @param type 参数类型
     * @param paramTlvList 参数TLV
     * @return 错误码 0：成功；非0：错误码
     */
    int deleteParameters(int type, String paramTlvList) throws RemoteException;

    /**
     * 获取TLV数据
     * @param tagList 标签列表
     * @return TLV数据
     */
    String getTlv(String tagList) throws RemoteException;

    /**
     * 设置TLV数据
     * @param tlvList TLV数据
     * @return 错误码 0：成功；非0：错误码
     */
    int setTlv(String tlvList) throws RemoteException;

    /**
     * 获取EMV交易明细，结果经由listener返回
     * @param timeOut 超时时间
     * @param listener 交易明细回调
     */
    void getEmvCardLog(int timeOut, IEmvCardLogListener listener) throws RemoteException;

    /**
     * Binder plumbing for ITransProcess. Stub and Proxy read and write fields in the same order
     * for every transaction code.
     */
    public static abstract class Stub extends Binder implements ITransProcess {
        /**
         * Interface token that every Proxy call writes first and every Stub case checks with
         * enforceInterface; it is also the key asInterface uses with queryLocalInterface. If the
         * two processes disagree on this string, every call fails the token check.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.transaction.ITransProcess";

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface called in the same process
            // gets this object back and calls it directly without parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a same-process binder yields the implementation itself, any other is
         * wrapped in a Proxy.
         */
        public static ITransProcess asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns non-null only for a binder living in this process that was attached under
            // DESCRIPTOR, such as a Stub after its constructor ran.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps the cast from throwing if a local object of some other
            // interface type answers to the same descriptor.
            if (((iin != null) && (iin instanceof ITransProcess))) {
                return ((ITransProcess) iin);
            }
            // The binder belongs to another process (or to no matching local object), so every
            // call on the result is marshalled through Proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the binder; Proxy instead returns the remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case below must read its fields in exactly the order the matching Proxy method
            // wrote them; reading one field out of order shifts every later read and yields wrong
            // values. Returning true tells the Binder layer the code was handled.
            String descriptor = DESCRIPTOR;
            int _result;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Framework query for the descriptor; it is answered without enforceInterface
                    // because the caller has not yet written a token.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_setParamSetIdentifier: {
                    // Consumes the token Proxy wrote first and throws SecurityException if it
                    // differs from DESCRIPTOR, so no argument is read for a call meant for another
                    // interface.
                    data.enforceInterface(descriptor);
                    String identifier = data.readString();
                    _result = this.setParamSetIdentifier(identifier);
                    // The marker must precede the result because Proxy calls readException before
                    // readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setInteractionPoints: {
                    data.enforceInterface(descriptor);
                    // createByteArray reads a length-prefixed array and gives null when Proxy
                    // wrote a null array; the separate length int follows it and is passed through
                    // unchanged.
                    byte[] interactionPoint = data.createByteArray();
                    int length = data.readInt();
                    _result = this.setInteractionPoints(interactionPoint, length);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startTransaction: {
                    data.enforceInterface(descriptor);
                    // A 0/1 marker says whether an ITransOption follows.
                    ITransOption option;
                    if (data.readInt() != 0) {
                        option = ITransOption.CREATOR.createFromParcel(data);
                    } else {
                        option = null;
                    }
                    String transDataTlvList = data.readString();
                    // A null binder yields a null listener; a binder from another process becomes
                    // a listener Proxy, so callbacks travel back to the client.
                    ITransProcessListener listener = ITransProcessListener.Stub
                            .asInterface(data.readStrongBinder());
                    _result = this.startTransaction(option, transDataTlvList, listener);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_continueTransaction: {
                    data.enforceInterface(descriptor);
                    String transDataTlvList = data.readString();
                    ITransProcessListener listener = ITransProcessListener.Stub
                            .asInterface(data.readStrongBinder());
                    _result = this.continueTransaction(transDataTlvList, listener);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_endTransaction: {
                    data.enforceInterface(descriptor);
                    _result = this.endTransaction();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addParameters: {
                    data.enforceInterface(descriptor);
                    int type = data.readInt();
                    // Gives null when Proxy wrote a null list, otherwise a new list with the
                    // strings in their sent order.
                    List<String> paramTlvList = data.createStringArrayList();
                    _result = this.addParameters(type, paramTlvList);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getParameters: {
                    data.enforceInterface(descriptor);
                    int type = data.readInt();
                    // The out list starts empty here; the caller's contents are never sent.
                    List<String> paramTlvList = new ArrayList<String>();
                    _result = this.getParameters(type, paramTlvList);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The result int goes before the list, which is the order Proxy reads them
                    // back.
                    reply.writeStringList(paramTlvList);
                    return true;
                }
                case TRANSACTION_deleteAllParameters: {
                    data.enforceInterface(descriptor);
                    int type = data.readInt();
                    _result = this.deleteAllParameters(type);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deleteParameters: {
                    data.enforceInterface(descriptor);
                    int type = data.readInt();
                    String paramTlvList = data.readString();
                    _result = this.deleteParameters(type, paramTlvList);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTlv: {
                    data.enforceInterface(descriptor);
                    String tagList = data.readString();
                    // getTlv returns data rather than an error code, so the reply carries only a
                    // string, which may be null.
                    String _str = this.getTlv(tagList);
                    reply.writeNoException();
                    reply.writeString(_str);
                    return true;
                }
                case TRANSACTION_setTlv: {
                    data.enforceInterface(descriptor);
                    String tlvList = data.readString();
                    _result = this.setTlv(tlvList);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEmvCardLog: {
                    data.enforceInterface(descriptor);
                    int timeOut = data.readInt();
                    IEmvCardLogListener listener = IEmvCardLogListener.Stub
                            .asInterface(data.readStrongBinder());
                    // No return value exists, so the reply holds only the no-exception marker; any
                    // card log data reaches the client through the listener.
                    this.getEmvCardLog(timeOut, listener);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside the table, including any newer code a client might send, are
                    // left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Returns true only when impl was stored, so a caller can tell whether its object became
         * the fallback; for example registering A and then B returns true and then false, and
         * Proxy keeps using A. The field is static on Proxy, so the choice applies to every Proxy
         * in the process.
         */
        public static boolean setDefaultImpl(ITransProcess impl) {
            // Only the first non-null implementation is kept.
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ITransProcess getDefaultImpl() {
            // Null until setDefaultImpl succeeds; every Proxy method checks for null before
            // delegating.
            return Proxy.sDefaultImpl;
        }

        /**
         * Transaction codes follow declaration order from FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_setParamSetIdentifier = FIRST_CALL_TRANSACTION;
        /**
         * Client and service must agree on these values, and inserting a method in the middle
         * would shift every later code; with FIRST_CALL_TRANSACTION equal to 1,
         * setInteractionPoints is 2 and getEmvCardLog is 12.
         */
        public static final int TRANSACTION_setInteractionPoints = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_startTransaction = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_continueTransaction = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_endTransaction = (FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_addParameters = (FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_getParameters = (FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_deleteAllParameters = (FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_deleteParameters = (FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_getTlv = (FIRST_CALL_TRANSACTION + 9);
        public static final int TRANSACTION_setTlv = (FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_getEmvCardLog = (FIRST_CALL_TRANSACTION + 11);

        /**
         * Client-side stub. Every call is synchronous (flags 0).
         */
        public static class Proxy implements ITransProcess {
            /**
             * Binder of the remote Stub, set once in the constructor; every method below sends its
             * Parcel through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                // asInterface only builds a Proxy for a non-null binder that is not a local
                // ITransProcess.
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same token each call writes; this method is not part of ITransProcess
             * itself.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int setParamSetIdentifier(String identifier) throws RemoteException {
                // Both Parcels come from Android's shared pool; the finally block returns them on
                // every exit, including a throw from transact or readException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(identifier);
                    // Flag 0 makes transact block until the Stub has written the reply. The
                    // fallback runs only when transact returns false and a default exists; if
                    // transact returns false with no default, execution continues to read the
                    // reply as usual.
                    if (!this.mRemote
                            .transact(TRANSACTION_setParamSetIdentifier, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setParamSetIdentifier(identifier);
                    }
                    // Rethrows an exception the service side recorded, and must run before readInt
                    // to consume the marker the Stub wrote first.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setInteractionPoints(byte[] interactionPoint, int length) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the array's length and then its bytes, or -1 for null, which the
                    // Stub's createByteArray turns back into null.
                    _data.writeByteArray(interactionPoint);
                    _data.writeInt(length);
                    if (!this.mRemote
                            .transact(TRANSACTION_setInteractionPoints, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setInteractionPoints(interactionPoint, length);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int startTransaction(ITransOption option, String transDataTlvList, ITransProcessListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the option, or 0 alone for null.
                    if (option != null) {
                        _data.writeInt(1);
                        // Whatever writeToParcel writes here must be exactly what
                        // ITransOption.CREATOR.createFromParcel reads on the Stub side, or the TLV
                        // string and listener after it are misread.
                        option.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(transDataTlvList);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_startTransaction, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original objects, not copies read
                        // back from a Parcel.
                        return Stub.getDefaultImpl().startTransaction(option, transDataTlvList, listener);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int continueTransaction(String transDataTlvList, ITransProcessListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transDataTlvList);
                    // Same null-listener convention as startTransaction; the Stub reads the string
                    // first and then this binder.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_continueTransaction, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().continueTransaction(transDataTlvList, listener);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int endTransaction() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_endTransaction, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().endTransaction();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addParameters(int type, List<String> paramTlvList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // Writes a count and then each string, or -1 for a null list, which reaches
                    // the Stub as null.
                    _data.writeStringList(paramTlvList);
                    if (!this.mRemote
                            .transact(TRANSACTION_addParameters, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addParameters(type, paramTlvList);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getParameters(int type, List<String> paramTlvList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the type is sent; the caller's paramTlvList is used solely as the place
                    // to put the reply.
                    _data.writeInt(type);
                    if (!this.mRemote
                            .transact(TRANSACTION_getParameters, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The fallback gets the caller's list directly and is responsible for
                        // filling it itself.
                        return Stub.getDefaultImpl().getParameters(type, paramTlvList);
                    }
                    _reply.readException();
                    // Read before the list, mirroring the order the Stub wrote them.
                    int _result = _reply.readInt();
                    // Fills the caller's paramTlvList in place from the reply.
                    _reply.readStringList(paramTlvList);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deleteAllParameters(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    if (!this.mRemote
                            .transact(TRANSACTION_deleteAllParameters, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteAllParameters(type);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int deleteParameters(int type, String paramTlvList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // Unlike addParameters, the TLV data here is a single string, not a list.
                    _data.writeString(paramTlvList);
                    if (!this.mRemote
                            .transact(TRANSACTION_deleteParameters, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteParameters(type, paramTlvList);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTlv(String tagList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tagList);
                    if (!this.mRemote
                            .transact(TRANSACTION_getTlv, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTlv(tagList);
                    }
                    _reply.readException();
                    // May be null when the service's getTlv returned null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setTlv(String tlvList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tlvList);
                    if (!this.mRemote
                            .transact(TRANSACTION_setTlv, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setTlv(tlvList);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getEmvCardLog(int timeOut, IEmvCardLogListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeOut);
                    // The listener crosses as a binder; on the service side it becomes a proxy
                    // whose calls come back into this process.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_getEmvCardLog, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // Returns straight away, so the reply Parcel is never read on this path.
                        Stub.getDefaultImpl().getEmvCardLog(timeOut, listener);
                        return;
                    }
                    // Only the exception marker is read, since the Stub writes no value for this
                    // call.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Set through Stub.setDefaultImpl; consulted only when transact returns false.
             */
            public static ITransProcess sDefaultImpl;
        }
    }

    /**
     * Every int method returns 0, which the interface documents as success, getTlv returns null,
     * and getEmvCardLog never calls its listener. An instance can be handed to Stub.setDefaultImpl
     * to become the fallback that Proxy uses when transact returns false.
     */
    class Default implements ITransProcess {

        @Override
        public int setParamSetIdentifier(String identifier) throws RemoteException {
            return 0;
        }

        @Override
        public int setInteractionPoints(byte[] interactionPoint, int length) throws RemoteException {
            return 0;
        }

        @Override
        public int startTransaction(ITransOption option, String transDataTlvList, ITransProcessListener listener) throws RemoteException {
            return 0;
        }

        @Override
        public int continueTransaction(String transDataTlvList, ITransProcessListener listener) throws RemoteException {
            return 0;
        }

        @Override
        public int endTransaction() throws RemoteException {
            return 0;
        }

        @Override
        public int addParameters(int type, List<String> paramTlvList) throws RemoteException {
            return 0;
        }

        @Override
        public int getParameters(int type, List<String> paramTlvList) throws RemoteException {
            // Leaves the passed list unchanged while still reporting success.
            return 0;
        }

        @Override
        public int deleteAllParameters(int type) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteParameters(int type, String paramTlvList) throws RemoteException {
            return 0;
        }

        @Override
        public String getTlv(String tagList) throws RemoteException {
            // Returns null rather than an empty TLV string.
            return null;
        }

        @Override
        public int setTlv(String tlvList) throws RemoteException {
            return 0;
        }

        /**
         * Returns without calling the listener, so a caller waiting for card log results receives
         * none.
         */
        @Override
        public void getEmvCardLog(int timeOut, IEmvCardLogListener listener) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object.
            return null;
        }
    }
}
