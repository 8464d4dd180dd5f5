package com.jaltedex.service.standin;

import android.graphics.Bitmap;
import android.os.Bundle;
import com.jaltedex.service.aidl.printer.IPrinter;
import com.jaltedex.service.aidl.printer.IPrinterListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import java.util.List;

/**
 * Stand-in for the POS service's printer, which is not part of this project.
 */
public class PrinterStandIn extends IPrinter.Stub {
    private final PosServiceStandIn pos;

    PrinterStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    /** Adds one line to the page being built. */
    public synchronized void addToPage(String line) {
    }

    @Override
    public int printerInit() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int addSingleText(Bundle textInfo) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int addMultiText(List<Bundle> textInfoList) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int addPicture(int alignStyle, Bitmap bitmap) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int addBarCode(int alignStyle, int barcodeType, int width, String content) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int addQrCode(int alignStyle, int width, String content) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int setLineSpacing(int lineSpacing) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int feedPaper(int pixels) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public void startPrinting(Bundle bundle, IPrinterListener listener) {
    }

    @Override
    public Bundle getPrinterStatus() {
        return null;
    }

    @Override
    public int setGrayLevel(int level) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int setPrintFont(Bundle bundle) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getPrinterMileage(int[] mileage) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int clearPrinterMileage() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }
}
