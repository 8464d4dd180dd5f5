/*
 * Exposes device information and peripheral control over Binder, with Bundle, int, string and
 * byte-array results. Stub.asInterface returns the local object or a Proxy. Each Proxy method
 * writes the token and its arguments, transacts under a code numbered in declaration order from
 * FIRST_CALL_TRANSACTION, then reads the exception header and results. Stub.onTransact reads each
 * argument in the order it was written and calls the subclass. Output arrays go in as a length and
 * come back as contents copied into the caller's array, and Proxy.sDefaultImpl, one static slot
 * per process, answers a call only when transact returns false.
 */
package com.jaltedex.service.aidl.device;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 内部接口，设备信息与外设控制
 */
public interface IDevice extends IInterface {
    /**
     * 获取设备版本信息
     * @return 版本信息，可能为null
     */
    Bundle getVersionInfo() throws RemoteException;

    /**
     * 获取内核版本
     * @return 内核版本信息，可能为null
     */
    Bundle getKernelVersion() throws RemoteException;

    /**
     * 获取防拆状态
     * @return 防拆状态，可能为null
     */
    Bundle getTamperStatus() throws RemoteException;

    /**
     * 指示灯控制
     * @param red 红灯
     * @param green 绿灯
     * @param blue 蓝灯
     * @param yellow 黄灯
     * @return 错误码 0：成功；非0：错误码
     */
    int controlLed(boolean red, boolean green, boolean blue, boolean yellow) throws RemoteException;

    /**
     * 蜂鸣
     * @param freqFlag 频率标志
     * @param timeMs 时长，单位毫秒
     * @return 错误码 0：成功；非0：错误码
     */
    int beep(int freqFlag, int timeMs) throws RemoteException;

    /**
     * 设置终端时间
     * @param dateTime 时间
     * @return 错误码 0：成功；非0：错误码
     */
    int setDateTime(String dateTime) throws RemoteException;

    /**
     * 获取终端时间
     * @return 时间
     */
    String getDateTime() throws RemoteException;

    /**
     * 获取电池电压
     * @param voltage 用于接收电压
     * @return 错误码 0：成功；非0：错误码
     */
    int getBatteryVoltage(byte[] voltage) throws RemoteException;

    /**
     * 固件升级
     * @param data 固件数据
     * @param len 固件长度
     * @param listener 进度回调
     * @return 错误码 0：成功；非0：错误码
     */
    int updateFirmware(byte[] data, int len, IUpdateFirmwareListener listener) throws RemoteException;

    /**
     * 生成随机数
     * @param length 随机数长度
     * @param random 用于接收随机数
     * @return 错误码 0：成功；非0：错误码
     */
    int genRandom(int length, byte[] random) throws RemoteException;

    /**
     * 获取设备序列号
     * @return 序列号
     */
    String getDeviceSn() throws RemoteException;

    /**
     * Binder plumbing for IDevice. Stub and Proxy read and write fields in the same order for
     * every transaction code.
     */
    public static abstract class Stub extends Binder implements IDevice {
        /**
         * Used both as the interface token in every Parcel and as the key for attachInterface and
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.device.IDevice";

        public Stub() {
            // After this, asInterface in the same process returns the Stub itself, and calls skip
            // Parcels entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a same-process binder yields the implementation itself, any other is
         * wrapped in a Proxy.
         */
        public static IDevice asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder was created in this process; the instanceof check also
            // rejects another type registered under this descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDevice))) {
                return ((IDevice) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder; sending it to another process lets that process reach
            // onTransact here.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Shared by the cases that return an int; each writes it right after writeNoException.
            int _result;
            switch (code) {
                // Answered without enforceInterface; the reply is only the descriptor string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getVersionInfo: {
                    data.enforceInterface(descriptor);
                    // Reply order for the three Bundle getters is exception header, then marker,
                    // then Bundle; the Proxy reads the same way through readBundle.
                    Bundle _bundle = this.getVersionInfo();
                    reply.writeNoException();
                    writeBundle(reply, _bundle);
                    return true;
                }
                case TRANSACTION_getKernelVersion: {
                    data.enforceInterface(descriptor);
                    Bundle _bundle = this.getKernelVersion();
                    reply.writeNoException();
                    writeBundle(reply, _bundle);
                    return true;
                }
                case TRANSACTION_getTamperStatus: {
                    data.enforceInterface(descriptor);
                    Bundle _bundle = this.getTamperStatus();
                    reply.writeNoException();
                    writeBundle(reply, _bundle);
                    return true;
                }
                case TRANSACTION_controlLed: {
                    data.enforceInterface(descriptor);
                    // Any non-zero int counts as true, which matches the Proxy's 1 for true and 0
                    // for false.
                    boolean red = data.readInt() != 0;
                    boolean green = data.readInt() != 0;
                    boolean blue = data.readInt() != 0;
                    boolean yellow = data.readInt() != 0;
                    _result = this.controlLed(red, green, blue, yellow);
                    reply.writeNoException();
                    // The status returned by the implementation is sent back as is; the interface
                    // contract calls 0 success.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_beep: {
                    data.enforceInterface(descriptor);
                    // Read in write order, freqFlag then timeMs; no range is checked here, and
                    // both go to the implementation as they are.
                    int freqFlag = data.readInt();
                    int timeMs = data.readInt();
                    _result = this.beep(freqFlag, timeMs);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setDateTime: {
                    data.enforceInterface(descriptor);
                    // No format check happens here; a null string is passed on as null.
                    String dateTime = data.readString();
                    _result = this.setDateTime(dateTime);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDateTime: {
                    data.enforceInterface(descriptor);
                    // A null result is written as a null string and reaches the Proxy as null.
                    String _str = this.getDateTime();
                    reply.writeNoException();
                    reply.writeString(_str);
                    return true;
                }
                case TRANSACTION_getBatteryVoltage: {
                    data.enforceInterface(descriptor);
                    // Out-array: only its length arrives, -1 for null.
                    byte[] voltage;
                    int length = data.readInt();
                    if (length < 0) {
                        voltage = null;
                    } else {
                        // An empty array of the sent length is made for the implementation to
                        // fill. For example, the Proxy sends 4 for a 4-byte caller array, so the
                        // implementation gets new byte[4]; a sent -1 gives it null.
                        voltage = new byte[length];
                    }
                    // The implementation writes into voltage; it receives null when the caller
                    // passed null.
                    _result = this.getBatteryVoltage(voltage);
                    reply.writeNoException();
                    // The result int goes before the filled array; the Proxy reads them in that
                    // order and copies the bytes back into the caller's array.
                    reply.writeInt(_result);
                    reply.writeByteArray(voltage);
                    return true;
                }
                case TRANSACTION_updateFirmware: {
                    data.enforceInterface(descriptor);
                    // createByteArray yields null for a null firmware array; len is read next and
                    // is not compared with the array length here.
                    byte[] fwData = data.createByteArray();
                    int len = data.readInt();
                    // The listener binder comes last, matching the Proxy's write order of data,
                    // len, listener.
                    IUpdateFirmwareListener listener = IUpdateFirmwareListener.Stub
                            .asInterface(data.readStrongBinder());
                    _result = this.updateFirmware(fwData, len, listener);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_genRandom: {
                    data.enforceInterface(descriptor);
                    // Two ints arrive: the requested count, then the output array length or -1 for
                    // null. For example, genRandom(8, new byte[16]) sends 8 and 16, so the
                    // implementation gets a 16-byte array and a request for 8.
                    int randomLen = data.readInt();
                    byte[] random;
                    int length = data.readInt();
                    if (length < 0) {
                        random = null;
                    } else {
                        random = new byte[length];
                    }
                    // randomLen and the array size are independent; the implementation sees both.
                    _result = this.genRandom(randomLen, random);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Written after the result, as the Proxy expects; the whole array returns even
                    // if the implementation filled fewer bytes.
                    reply.writeByteArray(random);
                    return true;
                }
                case TRANSACTION_getDeviceSn: {
                    data.enforceInterface(descriptor);
                    String _str = this.getDeviceSn();
                    reply.writeNoException();
                    reply.writeString(_str);
                    return true;
                }
                default: {
                    // Unhandled codes go to Binder.onTransact, which returns false for unknown
                    // ones; the Proxy then tries the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Writes 1 and the Bundle, or 0 alone for null.
         */
        private static void writeBundle(Parcel reply, Bundle bundle) {
            // Without the marker, the reader could not tell a null Bundle from a present one.
            if ((bundle != null)) {
                reply.writeInt(1);
                // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a method result.
                bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
        }

        public static boolean setDefaultImpl(IDevice impl) {
            // Only the first non-null implementation is kept.
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                // Static storage means one fallback per process covers every Proxy of IDevice.
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IDevice getDefaultImpl() {
            // Null until setDefaultImpl has succeeded.
            return Proxy.sDefaultImpl;
        }

        /**
         * Transaction codes follow declaration order from FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_getVersionInfo = FIRST_CALL_TRANSACTION;
        /**
         * Each code is one above the previous declaration; inserting a method anywhere but the end
         * shifts every later code and breaks any peer numbered the old way.
         */
        public static final int TRANSACTION_getKernelVersion = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getTamperStatus = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_controlLed = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_beep = (FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_setDateTime = (FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_getDateTime = (FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_getBatteryVoltage = (FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_updateFirmware = (FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_genRandom = (FIRST_CALL_TRANSACTION + 9);
        /**
         * Eleven codes, one per interface method, running from getVersionInfo to getDeviceSn.
         */
        public static final int TRANSACTION_getDeviceSn = (FIRST_CALL_TRANSACTION + 10);

        /**
         * Client-side stub. Every call is synchronous (flags 0).
         */
        public static class Proxy implements IDevice {
            /**
             * The remote binder that every call transacts on; asBinder hands it back unchanged.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                // Stored as given; asInterface never passes null here because it returns early for
                // null.
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Returns the constant without a transaction; the remote is not asked.
                return DESCRIPTOR;
            }

            @Override
            public Bundle getVersionInfo() throws RemoteException {
                // These are pooled Parcels; the finally block recycles them on every exit,
                // including the fallback return and any thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A false result means the remote did not recognise the code; only then, and
                    // only with a default implementation set, is the call answered locally and the
                    // reply left unread.
                    if (!this.mRemote
                            .transact(TRANSACTION_getVersionInfo, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The fallback's return value replaces the remote one.
                        return Stub.getDefaultImpl().getVersionInfo();
                    }
                    // readException must come before readBundle because the Stub writes the
                    // exception header first.
                    _reply.readException();
                    // A marker of 0 yields null, which matches the nullable return noted on the
                    // interface.
                    return readBundle(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getKernelVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_getKernelVersion, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getKernelVersion();
                    }
                    _reply.readException();
                    return readBundle(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getTamperStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_getTamperStatus, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTamperStatus();
                    }
                    _reply.readException();
                    return readBundle(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int controlLed(boolean red, boolean green, boolean blue, boolean yellow) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans travel as ints, 1 for true.
                    _data.writeInt(red ? 1 : 0);
                    _data.writeInt(green ? 1 : 0);
                    _data.writeInt(blue ? 1 : 0);
                    _data.writeInt(yellow ? 1 : 0);
                    if (!this.mRemote
                            .transact(TRANSACTION_controlLed, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The fallback gets the original booleans, not their int forms.
                        return Stub.getDefaultImpl().controlLed(red, green, blue, yellow);
                    }
                    _reply.readException();
                    // The Stub sends back a single int, the status from controlLed.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int beep(int freqFlag, int timeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(freqFlag);
                    _data.writeInt(timeMs);
                    if (!this.mRemote
                            .transact(TRANSACTION_beep, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().beep(freqFlag, timeMs);
                    }
                    _reply.readException();
                    // Reads the status the Stub wrote after writeNoException.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setDateTime(String dateTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null dateTime is written and read back as null.
                    _data.writeString(dateTime);
                    if (!this.mRemote
                            .transact(TRANSACTION_setDateTime, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setDateTime(dateTime);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDateTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_getDateTime, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDateTime();
                    }
                    _reply.readException();
                    // Returns null when the implementation returned null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getBatteryVoltage(byte[] voltage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the length is sent, -1 for null; the contents come back in the reply.
                    if (voltage == null) {
                        _data.writeInt(-1);
                    } else {
                        // For a 2-byte array this is 2, and the Stub builds a byte[2] for the
                        // implementation.
                        _data.writeInt(voltage.length);
                    }
                    if (!this.mRemote
                            .transact(TRANSACTION_getBatteryVoltage, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The default implementation must fill voltage itself, since no reply is
                        // read on this path.
                        return Stub.getDefaultImpl().getBatteryVoltage(voltage);
                    }
                    _reply.readException();
                    // The status int is read first, then readByteArray copies the returned bytes
                    // into voltage. Parcel.readByteArray expects the incoming length to equal
                    // voltage.length, which holds because the Stub allocated an array of the
                    // length sent.
                    int _result = _reply.readInt();
                    _reply.readByteArray(voltage);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateFirmware(byte[] data, int len, IUpdateFirmwareListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The whole array is sent; len travels separately and is not checked against
                    // data.length here.
                    _data.writeByteArray(data);
                    _data.writeInt(len);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_updateFirmware, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // On this path the default implementation receives the caller's array and
                        // listener objects directly.
                        return Stub.getDefaultImpl().updateFirmware(data, len, listener);
                    }
                    _reply.readException();
                    // Only the status int comes back; the firmware array is not returned.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int genRandom(int length, byte[] random) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The requested count goes before the output array length; the Stub reads them
                    // in this order.
                    _data.writeInt(length);
                    if (random == null) {
                        // -1 tells the Stub to pass null instead of allocating an array.
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(random.length);
                    }
                    if (!this.mRemote
                            .transact(TRANSACTION_genRandom, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().genRandom(length, random);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Fills random in place, as with voltage; the caller keeps using its own
                    // array.
                    _reply.readByteArray(random);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDeviceSn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_getDeviceSn, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceSn();
                    }
                    _reply.readException();
                    // Null when the implementation returned null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Reads the 0/1 marker, then the Bundle when the marker is not 0.
             */
            private static Bundle readBundle(Parcel reply) {
                // The marker comes first; 0 means the Stub wrote a null Bundle and nothing more
                // follows.
                if (reply.readInt() != 0) {
                    // Bundle.CREATOR reads the Bundle written by bundle.writeToParcel in the Stub.
                    return Bundle.CREATOR.createFromParcel(reply);
                }
                // This is also the result when the implementation had no version, kernel or tamper
                // Bundle, as the interface comments allow.
                return null;
            }

            /**
             * Set through Stub.setDefaultImpl; consulted only when transact returns false.
             */
            public static IDevice sDefaultImpl;
        }
    }

    /**
     * Interface member classes are implicitly public and static. Every int method returns 0, which
     * the contracts above call success, and every object method returns null, so an installed
     * Default reports success without doing anything.
     */
    class Default implements IDevice {

        @Override
        public Bundle getVersionInfo() throws RemoteException {
            return null;
        }

        @Override
        public Bundle getKernelVersion() throws RemoteException {
            return null;
        }

        @Override
        public Bundle getTamperStatus() throws RemoteException {
            // Null here matches the nullable return documented above.
            return null;
        }

        @Override
        public int controlLed(boolean red, boolean green, boolean blue, boolean yellow) throws RemoteException {
            // Returns 0 whatever the four flags are.
            return 0;
        }

        @Override
        public int beep(int freqFlag, int timeMs) throws RemoteException {
            return 0;
        }

        @Override
        public int setDateTime(String dateTime) throws RemoteException {
            return 0;
        }

        @Override
        public String getDateTime() throws RemoteException {
            return null;
        }

        @Override
        public int getBatteryVoltage(byte[] voltage) throws RemoteException {
            // The out-array is left as the caller passed it.
            return 0;
        }

        @Override
        public int updateFirmware(byte[] data, int len, IUpdateFirmwareListener listener) throws RemoteException {
            // The listener is never called.
            return 0;
        }

        @Override
        public int genRandom(int length, byte[] random) throws RemoteException {
            // random is left untouched, and 0 is returned for any length.
            return 0;
        }

        @Override
        public String getDeviceSn() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object.
            return null;
        }
    }
}
