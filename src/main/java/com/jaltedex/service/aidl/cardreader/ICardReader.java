/*
 * Defines the Binder contract for a card-reader service. It covers opening a PSAM card, sending
 * one or several APDUs, powering a slot off, cancelling, starting EMV, generic or FeliCa card
 * detection with a listener callback, and checking whether a card is present. Proxy runs in the
 * client: it writes each call's arguments into a Parcel under a transaction code. Stub runs in the
 * service: it reads the arguments back in the same order, calls the implementation, and writes the
 * result, which Proxy reads back. Output arrays never travel as data: the client sends only their
 * lengths, and the service allocates fresh arrays, fills them and returns them for copying into
 * the caller's arrays. When transact reports false and a default implementation has been set,
 * Proxy hands the call to that object instead.
 */
package com.jaltedex.service.aidl.cardreader;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部接口，卡交易
 *
 */
public interface ICardReader extends IInterface {
    /**
     * 打开PSAM卡。
     * @param slotNo 卡槽号
     * @param resp 如果非空，用于接收响应数据
     * @param resp_len 如果非空，用于接收响应数据长度
     * @return 错误码 0：成功；非0：错误码
     */
    public int openPsamCard(int slotNo, byte[] resp, int[] resp_len) throws RemoteException;

    /**
     * 传送APDU指令给卡片。
     * @param slotNo 卡槽号
     * @param snd_apdu 存放APDU指令
     * @param snd_len snd_apdu中期望发送的数据长度
     * @param resp_apdu 用于接收APDU指令的响应数据
     * @param resp_len 如果非空，用于指示接收到的APDU响应数据长度
     * @param timeout 标志参数
     * @return 错误码 0：成功；非0：错误码
     */
    public int sendApdu(int slotNo, byte[] snd_apdu, int snd_len, byte[] resp_apdu, int[] resp_len, int timeout) throws RemoteException;

    /**
     * 传送多条APDU指令给卡片。
     * @param slotNo 卡槽号
     * @param snd_multi_apdu 存放APDU指令的列表
     * @param resp_multi_apdu 用于接收响应数据列表
     * @return 错误码 0：成功；非0：错误码
     */
    public int sendMultiApdu(int slotNo, List<String> snd_multi_apdu, List<Bundle> resp_multi_apdu) throws RemoteException;

    /**
     * 指定的卡下电。
     * @param slotNo 卡槽号
     * @return 错误码：0表示成功，其它表示错误码
     */
    public int powerOff(int slotNo) throws RemoteException;

    /**
     * 取消当前读卡操作
     * @return 错误码 0：成功；非0：错误码
     */
    public int cancelOperation() throws RemoteException;

    /**
     * 打开IC卡，启动卡检测
     * @param slotMask 读卡器卡槽掩码
     * @param timeout_ms 最长等待时间，单位毫秒
     * @param listener 读卡器状态监听器
     */
    public void openEmvCard(int slotMask, int timeout_ms, IEmvCardListener listener) throws RemoteException;

    /**
     * 打开卡片，启动卡检测
     * @param slotMask 读卡器卡槽掩码
     * @param timeout_ms 最长等待时间，单位毫秒
     * @param listener 读卡器状态监听器
     */
    public void openCard(int slotMask, int timeout_ms, ICardListener listener) throws RemoteException;

    /**
     * 打开FeliCa型卡。
     * @param slotMask 卡槽类型掩码
     * @param sysCode 系统码
     * @param requestCode 请求码
     * @param timeout 最长等待时间，单位毫秒
     * @param listener 卡活动监听器
     */
    public void openFelica(int slotMask, int sysCode, int requestCode, int timeout, IFelicaListener listener) throws RemoteException;

    /**
     * 检查卡片是否在位
     * @param cardslot 卡槽
     */
    Bundle checkCardPresence(int cardslot) throws RemoteException;

    /**
     * Service-side base class; a concrete reader service extends it and implements the ICardReader
     * methods, and onTransact turns incoming transactions into those calls.
     */
    public static abstract class Stub extends Binder implements ICardReader {
        /**
         * Interface token that Proxy writes first in every request and Stub checks before reading
         * arguments; both sides must use the same string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.cardreader.ICardReader";

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on the same
            // binder in this process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process (calls then go straight to it with no parceling), and otherwise a Proxy that
         * marshals each call.
         */
        public static ICardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICardReader))) {
                return ((ICardReader) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it is its own transport handle.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            int _result;
            switch (code) {
                // Answers the framework's descriptor query; no interface token is checked here
                // because the caller is only asking which interface this is.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_openPsamCard: {
                    // Rejects the call with a SecurityException if the request's token is not this
                    // interface's descriptor.
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    byte[] resp;
                    // The proxy sends a length instead of the buffer. For example, a caller's
                    // byte[256] arrives as 256 and becomes a new zero-filled byte[256], while -1
                    // means the caller passed null.
                    int length = data.readInt();
                    if (length < 0) {
                        resp = null;
                    } else {
                        resp = new byte[length];
                    }
                    int[] resp_len;
                    length = data.readInt();
                    if (length < 0) {
                        resp_len = null;
                    } else {
                        resp_len = new int[length];
                    }
                    // The implementation writes into the freshly allocated buffers; those buffers,
                    // not the caller's originals, are what get written back below.
                    _result = this.openPsamCard(slotNo, resp, resp_len);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Result first, then the response bytes, then the length array: Proxy reads
                    // them back in this same order.
                    reply.writeByteArray(resp);
                    reply.writeIntArray(resp_len);
                    return true;
                }
                case TRANSACTION_sendApdu: {
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    // The whole command array is copied across; snd_len travels separately, so the
                    // implementation decides how many of those bytes to use.
                    byte[] snd_apdu = data.createByteArray();
                    int snd_len = data.readInt();
                    byte[] resp_apdu;
                    int length = data.readInt();
                    if (length < 0) {
                        resp_apdu = null;
                    } else {
                        resp_apdu = new byte[length];
                    }
                    int[] resp_len;
                    length = data.readInt();
                    if (length < 0) {
                        resp_len = null;
                    } else {
                        resp_len = new int[length];
                    }
                    // Timeout is the last field, matching the proxy's final write.
                    int timeout = data.readInt();
                    _result = this.sendApdu(slotNo, snd_apdu, snd_len, resp_apdu, resp_len, timeout);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(resp_apdu);
                    reply.writeIntArray(resp_len);
                    return true;
                }
                case TRANSACTION_sendMultiApdu: {
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    List<String> snd_multi_apdu = data.createStringArrayList();
                    // The caller's response list contents are never sent; the service starts from
                    // an empty list that the implementation appends to, and only this list is
                    // returned.
                    List<Bundle> resp_multi_apdu = new ArrayList<Bundle>();
                    _result = this.sendMultiApdu(slotNo, snd_multi_apdu, resp_multi_apdu);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Each Bundle is written with a presence marker so the proxy can rebuild the
                    // list with Bundle.CREATOR.
                    reply.writeTypedList(resp_multi_apdu);
                    return true;
                }
                case TRANSACTION_powerOff: {
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    _result = this.powerOff(slotNo);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_cancelOperation: {
                    data.enforceInterface(descriptor);
                    _result = this.cancelOperation();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Detection calls have no return value; the reply carries only the exception
                // status, and results reach the client later through the listener.
                case TRANSACTION_openEmvCard: {
                    data.enforceInterface(descriptor);
                    int slotMask = data.readInt();
                    int timeout_ms = data.readInt();
                    // The listener arrives as a binder and is wrapped by its own Stub.asInterface;
                    // a null binder yields a null listener that the implementation receives as is.
                    IEmvCardListener listener = IEmvCardListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.openEmvCard(slotMask, timeout_ms, listener);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_openCard: {
                    data.enforceInterface(descriptor);
                    int slotMask = data.readInt();
                    int timeout_ms = data.readInt();
                    ICardListener listener = ICardListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.openCard(slotMask, timeout_ms, listener);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_openFelica: {
                    data.enforceInterface(descriptor);
                    int slotMask = data.readInt();
                    int syscode = data.readInt();
                    int reqcode = data.readInt();
                    int timeout_ms = data.readInt();
                    IFelicaListener listener = IFelicaListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.openFelica(slotMask, syscode, reqcode, timeout_ms, listener);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_checkCardPresence: {
                    data.enforceInterface(descriptor);
                    int cardslot = data.readInt();
                    Bundle presence = this.checkCardPresence(cardslot);
                    reply.writeNoException();
                    // A 1 or 0 flag precedes the Bundle so the proxy can tell a null result from
                    // an empty Bundle.
                    if ((presence != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value being
                        // written into a reply.
                        presence.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles the framework's own codes and
                    // returns false for anything else; Proxy treats that false as a reason to try
                    // the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Only the first non-null implementation is kept; any later call, or a null argument,
         * leaves the stored one unchanged and returns false.
         */
        public static boolean setDefaultImpl(ICardReader impl) {
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * The value is shared by every Proxy in the process because it lives in a static field.
         */
        public static ICardReader getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Codes are numbered by position from FIRST_CALL_TRANSACTION; client and service must use
         * the same numbering, so reordering or inserting a method would route calls to the wrong
         * case.
         */
        public static final int TRANSACTION_openPsamCard = FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_sendApdu = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_sendMultiApdu = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_powerOff = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_cancelOperation = (FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_openEmvCard = (FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_openCard = (FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_openFelica = (FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_checkCardPresence = (FIRST_CALL_TRANSACTION + 8);

        /**
         * Client-side implementation that forwards every call across the binder held in mRemote.
         */
        public static class Proxy implements ICardReader {
            /**
             * Binder of the remote service; every method sends its transaction through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int openPsamCard(int slotNo, byte[] resp, int[] resp_len) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotNo);
                    // Only the buffer length crosses the binder, with -1 standing for null; the
                    // buffer's current contents stay local.
                    if (resp == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(resp.length);
                    }
                    if (resp_len == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(resp_len.length);
                    }
                    // If transact reports false and a default implementation exists, the call is
                    // answered by that object instead; with no default set, the code goes on to
                    // read the reply.
                    if (!this.mRemote
                            .transact(TRANSACTION_openPsamCard, _data,
                                    _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().openPsamCard(slotNo, resp, resp_len);
                    }
                    // Rethrows an exception that the service recorded in the reply.
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Copies the returned bytes into the caller's own array; Parcel throws if the
                    // returned length differs from the caller's array length.
                    _reply.readByteArray(resp);
                    _reply.readIntArray(resp_len);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sendApdu(int slotNo, byte[] snd_apdu, int snd_len, byte[] resp_apdu, int[] resp_len, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotNo);
                    // The full command array is sent regardless of snd_len.
                    _data.writeByteArray(snd_apdu);
                    _data.writeInt(snd_len);
                    if (resp_apdu == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(resp_apdu.length);
                    }
                    if (resp_len == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(resp_len.length);
                    }
                    _data.writeInt(timeout);
                    // Same fallback rule as openPsamCard: the default implementation gets the
                    // original arguments, including the caller's own output arrays.
                    if (!this.mRemote
                            .transact(TRANSACTION_sendApdu, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl()
                                .sendApdu(slotNo, snd_apdu, snd_len, resp_apdu, resp_len, timeout);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(resp_apdu);
                    _reply.readIntArray(resp_len);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sendMultiApdu(int slotNo, List<String> snd_multi_apdu, List<Bundle> resp_multi_apdu) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotNo);
                    // Commands travel as a list of strings; null entries and a null list are
                    // encoded by writeStringList.
                    _data.writeStringList(snd_multi_apdu);
                    if (!this.mRemote
                            .transact(TRANSACTION_sendMultiApdu, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendMultiApdu(slotNo, snd_multi_apdu, resp_multi_apdu);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Refills the caller's list from the reply, so that list must be non-null and
                    // mutable; its previous contents are not kept as extra entries.
                    _reply.readTypedList(resp_multi_apdu, Bundle.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int powerOff(int slotNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotNo);
                    if (!this.mRemote
                            .transact(TRANSACTION_powerOff, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().powerOff(slotNo);
                    }
                    _reply.readException();
                    // The service's error code, where 0 means success, is returned unchanged.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int cancelOperation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_cancelOperation, _data,
                                    _reply, 0) && Stub.getDefaultImpl() != null) {
                        // cancelOperation carries no arguments, so the request holds only the
                        // interface token.
                        return Stub.getDefaultImpl().cancelOperation();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openEmvCard(int slotMask, int timeout_ms, IEmvCardListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotMask);
                    _data.writeInt(timeout_ms);
                    // A null listener is sent as a null binder; on the service side it becomes a
                    // null listener.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_openEmvCard, _data,
                                    _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openEmvCard(slotMask, timeout_ms, listener);
                        return;
                    }
                    // Returns once the service has started the operation and reported no
                    // exception; card events arrive later through the listener.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openCard(int slotMask, int timeout_ms, ICardListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotMask);
                    _data.writeInt(timeout_ms);
                    // The listener binder lets the service call back into this process later,
                    // after this call has returned.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_openCard, _data,
                                    _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openCard(slotMask, timeout_ms, listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openFelica(int slotMask, int syscode, int reqcode, int timeout_ms, IFelicaListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotMask);
                    _data.writeInt(syscode);
                    _data.writeInt(reqcode);
                    _data.writeInt(timeout_ms);
                    // System code and request code are sent after the slot mask and before the
                    // timeout, the order the service reads them.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_openFelica, _data,
                                    _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openFelica(slotMask, syscode, reqcode, timeout_ms, listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle checkCardPresence(int cardslot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    Bundle _result;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardslot);
                    if (!this.mRemote
                            .transact(TRANSACTION_checkCardPresence, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkCardPresence(cardslot);
                    }
                    _reply.readException();
                    // A 0 flag means the service returned null; otherwise a Bundle follows in the
                    // reply.
                    if (_reply.readInt() != 0) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Fallback target set through Stub.setDefaultImpl and read through getDefaultImpl; it
             * stays null until someone sets it.
             */
            public static ICardReader sDefaultImpl;
        }
    }

    /**
     * No-op implementation: every int method returns 0, which this interface documents as success,
     * and it leaves output arrays and lists untouched, so a caller sees success with empty
     * responses.
     */
    class Default implements ICardReader {

        @Override
        public int openPsamCard(int slotNo, byte[] resp, int[] resp_len) throws RemoteException {
            return 0;
        }

        @Override
        public int sendApdu(int slotNo, byte[] snd_apdu, int snd_len, byte[] resp_apdu, int[] resp_len, int timeout) throws RemoteException {
            return 0;
        }

        @Override
        public int sendMultiApdu(int slotNo, List<String> snd_multi_apdu, List<Bundle> resp_multi_apdu) throws RemoteException {
            return 0;
        }

        @Override
        public int powerOff(int slotNo) throws RemoteException {
            return 0;
        }

        @Override
        public int cancelOperation() throws RemoteException {
            return 0;
        }

        @Override
        public void openEmvCard(int slotMask, int timeout_ms, IEmvCardListener listener) throws RemoteException {

        }

        @Override
        public void openCard(int slotMask, int timeout_ms, ICardListener listener) throws RemoteException {

        }

        @Override
        public void openFelica(int slotMask, int syscode, int reqcode, int timeout_ms, IFelicaListener listener) throws RemoteException {

        }

        @Override
        public Bundle checkCardPresence(int cardslot) throws RemoteException {
            // Returns null, which the proxy also uses for "no Bundle returned".
            return null;
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object, so it cannot be sent to another process as a remote
            // interface.
            return null;
        }
    }
}
