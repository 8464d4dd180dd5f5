/*
 * Adapts the SDK's Printer calls to the remote IPrinter service, reached through a service manager
 * held in a static field that getInstance must set first. The content methods turn the caller's
 * objects into Bundles or plain arguments and hand them to the service. startPrinting passes a
 * Bundle to the service and relays progress, completion and errors to the caller's listener
 * through an anonymous stub. All methods other than initPrinter and setGrayLevel signal failure by
 * throwing JalteDexException; they use ERR_SDK_SERVICE_NOT_CONNECTED for a missing service or a
 * failed remote call. Those two methods return the raw int instead.
 */
package com.jaltedex.sytadex.Impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.printer.IPrinter;
import com.jaltedex.service.aidl.printer.IPrinterListener;
import com.jaltedex.sytadex.JalteDexException;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.printer.Printer;
import com.jaltedex.sytadex.printer.PrinterListener;
import com.jaltedex.sytadex.printer.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印机
 * to print
 *
 * Error codes: 7102 when the service is unavailable, 7101 for an invalid parameter.
 */

public class PrinterImpl implements Printer {
    /**
     * Shared by every method of the instance and read without the class lock. Each method checks
     * it for null before fetching the printer binder.
     */
    private static IServiceManager iServiceManager;

    private static PrinterImpl instance = null;
    /**
     * The class lock makes creation and refresh one step, so concurrent callers get one instance.
     * The reference is stored again on every call, even when the instance exists, so a later call
     * picks up the SDK's current service manager.
     */
    public static PrinterImpl getInstance() {
        synchronized(PrinterImpl.class) {
            if (instance == null) {
                instance = new PrinterImpl();
            }
            iServiceManager = JalteDexSdk.getServiceManager();
            return instance;
        }
    }

    @Override
    public int initPrinter() {
        // Stays -1 when the remote call throws, because the RemoteException is only logged.
        // Otherwise printerInit's own status is returned as is.
        int result = -1;
        try {
            if(iServiceManager==null){
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            result = iPrinter.printerInit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void addSingleText(TextInfo textInfo) throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // Checked after the service checks, so a missing service wins over a null argument.
            // Fields inside textInfo are not checked, so a null text is put into the bundle as
            // null.
            if(textInfo==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER);
            }
            // These keys are the names handed to the service. addMultiText builds bundles with the
            // same keys, so a change to one must be made in both.
            Bundle bundle = new Bundle();
            bundle.putString("Text",textInfo.getText());
            bundle.putInt("Align",textInfo.getAlign());
            bundle.putInt("FontSize",textInfo.getFontSize());
            bundle.putInt("Width",textInfo.getWidth());
            bundle.putInt("ColumnSpacing",textInfo.getColumnSpacing());
            bundle.putBoolean("Bold",textInfo.isBold());
            bundle.putBoolean("Italic",textInfo.isItalic());
            bundle.putBoolean("Reverse",textInfo.isReverseText());
            bundle.putBoolean("Underline",textInfo.isWithUnderline());
            // Zero means success. Any other status is thrown unchanged as the exception's code.
            int ret = iPrinter.addSingleText(bundle);
            if(ret!=0){
                throw new JalteDexException(ret);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void addMultiText(List<TextInfo> listTextInfo)throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // Only the list itself is checked. A null element throws NullPointerException at
            // getText, and an empty list sends an empty bundle list.
            if(listTextInfo==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER);
            }
            List<Bundle> list = new ArrayList<Bundle>();
            // One bundle per TextInfo, in the list's order, so the service receives the texts in
            // the order given.
            for(TextInfo textInfo:listTextInfo){
                Bundle bundle = new Bundle();
                bundle.putString("Text",textInfo.getText());
                bundle.putInt("Align",textInfo.getAlign());
                bundle.putInt("FontSize",textInfo.getFontSize());
                bundle.putInt("Width",textInfo.getWidth());
                bundle.putInt("ColumnSpacing",textInfo.getColumnSpacing());
                bundle.putBoolean("Bold",textInfo.isBold());
                bundle.putBoolean("Italic",textInfo.isItalic());
                bundle.putBoolean("Reverse",textInfo.isReverseText());
                bundle.putBoolean("Underline",textInfo.isWithUnderline());
                list.add(bundle);
            }
            int ret = iPrinter.addMultiText(list);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void addPicture(int alignMode, Bitmap bitmap)throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            if(bitmap==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER);
            }
            // alignMode is not checked; its accepted values are decided by the service, whose
            // nonzero status becomes the exception code.
            int ret = iPrinter.addPicture(alignMode,bitmap);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void addBarCode(int align, int barcodeType, int width, String content)throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // Only content is checked; align, barcodeType and width go to the service as given.
            if(content==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER);
            }
            int ret = iPrinter.addBarCode(align,barcodeType,width,content);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void addQrCode(int align, int size, String content)throws JalteDexException {

        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // align, size and content are forwarded as given, and a nonzero status is thrown as
            // the exception code.
            int ret = iPrinter.addQrCode(align,size,content);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void setLineSpacing(int lineSpace)throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // lineSpace is forwarded without a range check; the service decides what it accepts.
            int ret = iPrinter.setLineSpacing(lineSpace);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void feedPaper(int iPixelCnt) throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // iPixelCnt is forwarded as is, including zero or negative values, and the service's
            // status decides success.
            int ret = iPrinter.feedPaper(iPixelCnt);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void startPrinting(Bundle bundle, PrinterListener printerListener) throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // bundle is forwarded unchecked. Each callback passes its argument straight to
            // printerListener, so a null listener shows up only as a NullPointerException when the
            // first callback arrives.
            iPrinter.startPrinting(bundle,new IPrinterListener.Stub() {
                @Override
                public void onReport(int percent) throws RemoteException {
                    printerListener.onReport(percent);
                }

                @Override
                public void onFinish() throws RemoteException {
                    printerListener.onFinish();

                }

                @Override
                public void onError(int error) throws RemoteException {
                    printerListener.onError(error);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public Map<String,Object>  getPrinterStatus() throws JalteDexException {
        // A null status bundle from the service gives null, and a RemoteException throws 7102.
        Map<String,Object> map = new HashMap<String,Object>();
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            Bundle bundle = iPrinter.getPrinterStatus();
            if(bundle==null){
                // Kept apart from an empty map, which means the service returned a bundle with no
                // keys.
                return null;
            }
            // Each entry is copied with the value as stored, so callers must cast values to the
            // types the service put in.
            for (String key : bundle.keySet()){
                map.put(key,bundle.get(key));
            }
            return map;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public int setGrayLevel(int iLevel) {
        // As in initPrinter, -1 is returned when the remote call throws, and the service's status
        // is returned otherwise.
        int result = -1;
        try {
            if(iServiceManager==null){
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            result = iPrinter.setGrayLevel(iLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setPrintFont(Bundle bundle) throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // bundle is forwarded as given, null included, and any nonzero status is thrown as the
            // exception code.
            int ret = iPrinter.setPrintFont(bundle);
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public long getPrinterMileage() throws JalteDexException {
        // One-element array used as an out parameter that the service fills. The int is widened
        // to long on return.
        int[] mileage = new int[1];
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            int ret = iPrinter.getPrinterMileage(mileage);
            if(ret==0){
                // The service wrote the count into mileage[0], which is read only after a zero
                // status.
                return mileage[0];
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

    @Override
    public void clearPrinterMileage() throws JalteDexException {
        try {
            if(iServiceManager==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IPrinter iPrinter = IPrinter.Stub.asInterface(iServiceManager.getPrinter());
            if(iPrinter==null){
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            // A nonzero status leaves nothing to return and is thrown as the exception code, as in
            // the other setters.
            int ret = iPrinter.clearPrinterMileage();
            if(ret==0){
                return;
            }
            throw new JalteDexException(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }
}
