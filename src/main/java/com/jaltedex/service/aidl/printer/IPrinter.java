/*
 * Exposes a printer service's operations across processes: page setup, adding text, pictures, bar
 * codes and QR codes, spacing, gray level, font, status and a mileage counter. Each Proxy method
 * writes the interface token and its arguments into a parcel under a fixed transaction code.
 * Stub.onTransact reads them back in the same order, calls the implementation, and writes an
 * exception header followed by any result. Nullable objects travel behind a 0/1 marker. The
 * mileage array is sent only as a length and comes back filled in the reply. A process-wide
 * default implementation answers calls that transact reports as unhandled, and Default returns 0
 * or null from every method.
 */
package com.jaltedex.service.aidl.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * 内部接口，打印机
 */
public interface IPrinter extends IInterface {
    /**
     * 初始化打印机，开始新的打印页
     * @return 错误码 0：成功；非0：错误码
     */
    int printerInit() throws RemoteException;

    /**
     * 添加单行文本
     * @param textInfo 文本及格式
     * @return 错误码 0：成功；非0：错误码
     */
    int addSingleText(Bundle textInfo) throws RemoteException;

    /**
     * 添加多列文本
     * @param textInfoList 各列文本及格式
     * @return 错误码 0：成功；非0：错误码
     */
    int addMultiText(List<Bundle> textInfoList) throws RemoteException;

    /**
     * 添加图片
     * @param alignStyle 对齐方式
     * @param bitmap 图片
     * @return 错误码 0：成功；非0：错误码
     */
    int addPicture(int alignStyle, Bitmap bitmap) throws RemoteException;

    /**
     * 添加条形码
     * @param alignStyle 对齐方式
     * @param barcodeType 条形码种类
     * @param width 条形码宽
     * @param content 条形码的内容
     * @return 错误码 0：成功；非0：错误码
     */
    int addBarCode(int alignStyle, int barcodeType, int width, String content) throws RemoteException;

    /**
     * 添加二维码
     * @param alignStyle 对齐方式
     * @param width 二维码宽
     * @param content 二维码的内容
     * @return 错误码 0：成功；非0：错误码
     */
    int addQrCode(int alignStyle, int width, String content) throws RemoteException;

    /**
     * 设置行间距
     * @param lineSpacing 行间距
     * @return 错误码 0：成功；非0：错误码
     */
    int setLineSpacing(int lineSpacing) throws RemoteException;

    /**
     * 走纸
     * @param pixels 走纸像素数
     * @return 错误码 0：成功；非0：错误码
     */
    int feedPaper(int pixels) throws RemoteException;

    /**
     * 开始打印，结果经由listener返回
     * @param bundle 打印参数
     * @param listener 打印回调
     */
    void startPrinting(Bundle bundle, IPrinterListener listener) throws RemoteException;

    /**
     * 获取打印机状态
     * @return 打印机状态，可能为null
     */
    Bundle getPrinterStatus() throws RemoteException;

    /**
     * 设置打印灰度
     * @param level 灰度
     * @return 错误码 0：成功；非0：错误码
     */
    int setGrayLevel(int level) throws RemoteException;

    /**
     * 设置打印字体
     * @param bundle 字体参数
     * @return 错误码 0：成功；非0：错误码
     */
    int setPrintFont(Bundle bundle) throws RemoteException;

    /**
     * 获取打印里程
     * @param mileage 用于接收里程
     * @return 错误码 0：成功；非0：错误码
     */
    int getPrinterMileage(int[] mileage) throws RemoteException;

    /**
     * 清除打印里程
     * @return 错误码 0：成功；非0：错误码
     */
    int clearPrinterMileage() throws RemoteException;

    /**
     * Binder plumbing for IPrinter. Stub and Proxy read and write fields in the same order for
     * every transaction code.
     */
    public static abstract class Stub extends Binder implements IPrinter {
        /**
         * Written first in every request and checked by enforceInterface on the receiving side. A
         * Proxy and a Stub holding different strings reject each other's calls.
         */
        private static final String DESCRIPTOR = "com.jaltedex.service.aidl.printer.IPrinter";

        public Stub() {
            // Attaching under DESCRIPTOR is what lets queryLocalInterface in asInterface return
            // this object directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a same-process binder yields the implementation itself, any other is
         * wrapped in a Proxy.
         */
        public static IPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns an object only when the binder lives in this process and was attached under
            // this descriptor. A binder from another process gives null here, which leads to the
            // Proxy below.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPrinter))) {
                return ((IPrinter) iin);
            }
            // A new Proxy is made on each call. It holds only the binder, so two Proxies for one
            // binder reach the same service.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            int _result;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // This query carries no interface token, so the branch answers without
                    // enforceInterface.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_printerInit: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException on a mismatch, before any argument is read.
                    data.enforceInterface(descriptor);
                    _result = this.printerInit();
                    // Every int-returning case writes the header first and the result second; the
                    // matching Proxy method reads them in that order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addSingleText: {
                    data.enforceInterface(descriptor);
                    // A 0/1 marker says whether a Bundle follows.
                    Bundle textInfo;
                    if (data.readInt() != 0) {
                        textInfo = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        textInfo = null;
                    }
                    _result = this.addSingleText(textInfo);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addMultiText: {
                    data.enforceInterface(descriptor);
                    // Reads the count written by writeTypedList in Proxy.addMultiText, then each
                    // Bundle. A count of -1 yields a null list, so the implementation can receive
                    // null.
                    List<Bundle> textInfoList = data.createTypedArrayList(Bundle.CREATOR);
                    _result = this.addMultiText(textInfoList);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addPicture: {
                    data.enforceInterface(descriptor);
                    // alignStyle is read before the Bitmap marker because Proxy.addPicture writes
                    // it first. Swapping these reads would take the marker as the align value.
                    int alignStyle = data.readInt();
                    Bitmap bitmap;
                    if (data.readInt() != 0) {
                        bitmap = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        bitmap = null;
                    }
                    _result = this.addPicture(alignStyle, bitmap);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addBarCode: {
                    data.enforceInterface(descriptor);
                    // Three ints and then a String, exactly as Proxy.addBarCode writes them. A
                    // null content String arrives as null.
                    int alignStyle = data.readInt();
                    int barcodeType = data.readInt();
                    int width = data.readInt();
                    String content = data.readString();
                    _result = this.addBarCode(alignStyle, barcodeType, width, content);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addQrCode: {
                    data.enforceInterface(descriptor);
                    // Same layout as addBarCode but without the barcodeType int.
                    int alignStyle = data.readInt();
                    int width = data.readInt();
                    String content = data.readString();
                    _result = this.addQrCode(alignStyle, width, content);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setLineSpacing: {
                    data.enforceInterface(descriptor);
                    int lineSpacing = data.readInt();
                    _result = this.setLineSpacing(lineSpacing);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_feedPaper: {
                    data.enforceInterface(descriptor);
                    int pixels = data.readInt();
                    _result = this.feedPaper(pixels);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startPrinting: {
                    data.enforceInterface(descriptor);
                    Bundle bundle;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    // readStrongBinder returns the client's listener binder, and asInterface wraps
                    // it so that calls on the listener travel back to the client. A null binder
                    // gives a null listener.
                    IPrinterListener listener = IPrinterListener.Stub
                            .asInterface(data.readStrongBinder());
                    this.startPrinting(bundle, listener);
                    // Only the exception header is written, since startPrinting returns nothing.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPrinterStatus: {
                    data.enforceInterface(descriptor);
                    Bundle _bundle = this.getPrinterStatus();
                    reply.writeNoException();
                    // The marker tells Proxy.getPrinterStatus whether a Bundle follows: 1 and then
                    // the Bundle, or 0 alone when the implementation returned null.
                    if ((_bundle != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value rather
                        // than an argument.
                        _bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setGrayLevel: {
                    data.enforceInterface(descriptor);
                    int level = data.readInt();
                    _result = this.setGrayLevel(level);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPrintFont: {
                    data.enforceInterface(descriptor);
                    Bundle bundle;
                    // Same 0/1 marker scheme as addSingleText.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    _result = this.setPrintFont(bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPrinterMileage: {
                    data.enforceInterface(descriptor);
                    // Out-array: only its length arrives, -1 for null.
                    int[] mileage;
                    int length = data.readInt();
                    if (length < 0) {
                        mileage = null;
                    } else {
                        // The array is created here with the caller's length and passed to the
                        // implementation. For example, a length of 1 gives new int[1], whose
                        // single slot the implementation can set.
                        mileage = new int[length];
                    }
                    _result = this.getPrinterMileage(mileage);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Written after the result: the length and then the values, or -1 for a null
                    // array. Proxy.getPrinterMileage copies them back into the caller's array.
                    reply.writeIntArray(mileage);
                    return true;
                }
                case TRANSACTION_clearPrinterMileage: {
                    data.enforceInterface(descriptor);
                    _result = this.clearPrinterMileage();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    // Binder.onTransact handles the framework's own codes and returns false for
                    // the rest. A false return is what makes the Proxy fall back to its default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static boolean setDefaultImpl(IPrinter impl) {
            // Only the first non-null implementation is kept.
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                // The static field lives in Proxy and is shared by every Proxy in the process.
                // Once set, this method cannot replace it.
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPrinter getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Transaction codes follow declaration order from FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_printerInit = FIRST_CALL_TRANSACTION;
        /**
         * Example: FIRST_CALL_TRANSACTION is 1, so addSingleText is 2 and clearPrinterMileage is
         * 14. Inserting a method in the middle shifts every later code, so both processes must use
         * the same list.
         */
        public static final int TRANSACTION_addSingleText = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_addMultiText = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_addPicture = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_addBarCode = (FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_addQrCode = (FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_setLineSpacing = (FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_feedPaper = (FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_startPrinting = (FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_getPrinterStatus = (FIRST_CALL_TRANSACTION + 9);
        public static final int TRANSACTION_setGrayLevel = (FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_setPrintFont = (FIRST_CALL_TRANSACTION + 11);
        public static final int TRANSACTION_getPrinterMileage = (FIRST_CALL_TRANSACTION + 12);
        public static final int TRANSACTION_clearPrinterMileage = (FIRST_CALL_TRANSACTION + 13);

        /**
         * Client-side stub. Every call is synchronous (flags 0).
         */
        public static class Proxy implements IPrinter {
            /**
             * Binder of the remote IPrinter. asBinder returns it, so passing this Proxy into
             * another call sends the same binder on.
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
            public int printerInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the service did not handle the code. If a
                    // default implementation is set, the call then runs on it and its result is
                    // returned without reading the reply. Otherwise execution falls through to
                    // readException and readInt.
                    if (!this.mRemote
                            .transact(TRANSACTION_printerInit, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().printerInit();
                    }
                    // Rethrows an exception written by the service. Otherwise it consumes the
                    // header so that readInt gets the result.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Both pooled parcels go back on every path, including the
                    // default-implementation return and any exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addSingleText(Bundle textInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the Bundle, or 0 alone for null.
                    if (textInfo != null) {
                        _data.writeInt(1);
                        textInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote
                            .transact(TRANSACTION_addSingleText, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addSingleText(textInfo);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addMultiText(List<Bundle> textInfoList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList writes the element count, or -1 for a null list, then each
                    // element behind its own marker. For example, a two-element list whose first
                    // entry is null gives 2, then 0, then 1 and the Bundle.
                    _data.writeTypedList(textInfoList);
                    if (!this.mRemote
                            .transact(TRANSACTION_addMultiText, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addMultiText(textInfoList);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addPicture(int alignStyle, Bitmap bitmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(alignStyle);
                    // A null bitmap sends only 0, which the Stub turns back into null before
                    // calling addPicture.
                    if (bitmap != null) {
                        _data.writeInt(1);
                        bitmap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote
                            .transact(TRANSACTION_addPicture, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addPicture(alignStyle, bitmap);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addBarCode(int alignStyle, int barcodeType, int width, String content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(alignStyle);
                    _data.writeInt(barcodeType);
                    _data.writeInt(width);
                    _data.writeString(content);
                    if (!this.mRemote
                            .transact(TRANSACTION_addBarCode, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The default implementation receives the original arguments, not parceled
                        // copies.
                        return Stub.getDefaultImpl().addBarCode(alignStyle, barcodeType, width, content);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addQrCode(int alignStyle, int width, String content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(alignStyle);
                    _data.writeInt(width);
                    _data.writeString(content);
                    if (!this.mRemote
                            .transact(TRANSACTION_addQrCode, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addQrCode(alignStyle, width, content);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setLineSpacing(int lineSpacing) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lineSpacing);
                    if (!this.mRemote
                            .transact(TRANSACTION_setLineSpacing, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLineSpacing(lineSpacing);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int feedPaper(int pixels) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pixels);
                    if (!this.mRemote
                            .transact(TRANSACTION_feedPaper, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().feedPaper(pixels);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startPrinting(Bundle bundle, IPrinterListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The Bundle goes before the listener binder, and onTransact reads them in the
                    // same order.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder((listener != null) ? listener
                            .asBinder() : null);
                    if (!this.mRemote
                            .transact(TRANSACTION_startPrinting, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The default implementation gets the caller's listener object itself,
                        // since nothing crossed a process.
                        Stub.getDefaultImpl().startPrinting(bundle, listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getPrinterStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    Bundle _result;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_getPrinterStatus, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrinterStatus();
                    }
                    // The header must be consumed before the 0/1 marker that says whether a Bundle
                    // follows.
                    _reply.readException();
                    // 0 means the service returned null.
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

            @Override
            public int setGrayLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    if (!this.mRemote
                            .transact(TRANSACTION_setGrayLevel, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setGrayLevel(level);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setPrintFont(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same 1-plus-Bundle or 0-alone layout as addSingleText.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote
                            .transact(TRANSACTION_setPrintFont, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPrintFont(bundle);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPrinterMileage(int[] mileage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the length is sent, -1 for null; the contents come back in the reply.
                    if (mileage == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(mileage.length);
                    }
                    if (!this.mRemote
                            .transact(TRANSACTION_getPrinterMileage, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        // The default implementation receives the caller's own array, so any
                        // values it stores reach the caller without copying.
                        return Stub.getDefaultImpl().getPrinterMileage(mileage);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    // readIntArray copies the returned values into the caller's array and throws
                    // if the returned length differs from it. For example, a caller passing new
                    // int[1] has slot 0 overwritten with the service's value.
                    _reply.readIntArray(mileage);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int clearPrinterMileage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote
                            .transact(TRANSACTION_clearPrinterMileage, _data, _reply,
                                    0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().clearPrinterMileage();
                    }
                    // The request carries only the token; the reply carries the header and the
                    // result code.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Set through Stub.setDefaultImpl; consulted only when transact returns false.
             */
            public static IPrinter sDefaultImpl;
        }
    }

    /**
     * Does nothing and reports 0 from each int method, and null from getPrinterStatus. It can be
     * given to Stub.setDefaultImpl as the fallback for unhandled transactions.
     */
    class Default implements IPrinter {

        @Override
        public int printerInit() throws RemoteException {
            return 0;
        }

        @Override
        public int addSingleText(Bundle textInfo) throws RemoteException {
            return 0;
        }

        @Override
        public int addMultiText(List<Bundle> textInfoList) throws RemoteException {
            return 0;
        }

        @Override
        public int addPicture(int alignStyle, Bitmap bitmap) throws RemoteException {
            return 0;
        }

        @Override
        public int addBarCode(int alignStyle, int barcodeType, int width, String content) throws RemoteException {
            return 0;
        }

        @Override
        public int addQrCode(int alignStyle, int width, String content) throws RemoteException {
            return 0;
        }

        @Override
        public int setLineSpacing(int lineSpacing) throws RemoteException {
            return 0;
        }

        @Override
        public int feedPaper(int pixels) throws RemoteException {
            return 0;
        }

        @Override
        public void startPrinting(Bundle bundle, IPrinterListener listener) throws RemoteException {

        }

        @Override
        public Bundle getPrinterStatus() throws RemoteException {
            // Callers receive the same null as when the service sends the 0 marker.
            return null;
        }

        @Override
        public int setGrayLevel(int level) throws RemoteException {
            return 0;
        }

        @Override
        public int setPrintFont(Bundle bundle) throws RemoteException {
            return 0;
        }

        @Override
        public int getPrinterMileage(int[] mileage) throws RemoteException {
            // The mileage array is left exactly as passed.
            return 0;
        }

        @Override
        public int clearPrinterMileage() throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object.
            return null;
        }
    }
}
