package com.jaltedex.service.standin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import com.jaltedex.service.aidl.printer.IPrinter;
import com.jaltedex.service.aidl.printer.IPrinterListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS service's printer, which is not part of this project. The page is a list
 * of lines: text as given, multi-column text joined by spaces, pictures, barcodes and QR codes
 * as a short description.
 * Chosen values:
 * <ul>
 * <li>status Bundle key "paper": {@value #PAPER_OK} paper in, {@value #PAPER_OUT} paper out;
 * no status (null) until printerInit has opened the printer</li>
 * <li>gray level {@value #GRAY_MIN} to {@value #GRAY_MAX}</li>
 * <li>a printed line takes {@value #LINE_DOTS} dots plus the line spacing; the mileage is
 * counted in dots and given in inches of {@value #DOTS_PER_INCH} dots</li>
 * </ul>
 * Physical input: {@link #setPaperOut}.
 */
public class PrinterStandIn extends IPrinter.Stub {
    static final int PAPER_OK = 0;
    static final int PAPER_OUT = 1;
    static final int GRAY_MIN = 1;
    static final int GRAY_MAX = 5;
    static final int LINE_DOTS = 24;
    static final int DOTS_PER_INCH = 203;

    private boolean open;
    private boolean paperOut;
    private List<String> page = new ArrayList<>();
    private List<String> printed = new ArrayList<>();
    private int lineSpacing;
    private int grayLevel = 3;
    private Bundle font;
    private long mileageDots;

    /** Takes the paper out (true) or puts it back (false). */
    public synchronized void setPaperOut(boolean out) {
        paperOut = out;
    }

    /** The lines of the last page printed. */
    public synchronized List<String> printedPage() {
        return new ArrayList<>(printed);
    }

    /** Adds one line to the page being built. */
    public synchronized void addToPage(String line) {
        page.add(line);
    }

    @Override
    public synchronized int printerInit() {
        open = true;
        page = new ArrayList<>();
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int addSingleText(Bundle textInfo) {
        addToPage(textInfo.getString("Text"));
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int addMultiText(List<Bundle> textInfoList) {
        List<String> columns = new ArrayList<>();
        for (Bundle textInfo : textInfoList) {
            columns.add(textInfo.getString("Text"));
        }
        addToPage(String.join(" ", columns));
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int addPicture(int alignStyle, Bitmap bitmap) {
        addToPage("[picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int addBarCode(int alignStyle, int barcodeType, int width, String content) {
        addToPage("[barcode type " + barcodeType + " width " + width + ": " + content + "]");
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int addQrCode(int alignStyle, int width, String content) {
        addToPage("[qrcode size " + width + ": " + content + "]");
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int feedPaper(int pixels) {
        if (paperOut) {
            return JalteDexErrorCode.ERR_PRINTER_RUN_OUT_PAPER;
        }
        mileageDots += pixels;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized void startPrinting(Bundle bundle, IPrinterListener listener) throws RemoteException {
        if (paperOut) {
            listener.onError(JalteDexErrorCode.ERR_PRINTER_RUN_OUT_PAPER);
            return;
        }
        for (int i = 0; i < page.size(); i++) {
            mileageDots += LINE_DOTS + lineSpacing;
            listener.onReport((i + 1) * 100 / page.size());
        }
        printed = page;
        page = new ArrayList<>();
        listener.onFinish();
    }

    @Override
    public synchronized Bundle getPrinterStatus() {
        if (!open) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("paper", paperOut ? PAPER_OUT : PAPER_OK);
        return bundle;
    }

    @Override
    public synchronized int setGrayLevel(int level) {
        if (level < GRAY_MIN || level > GRAY_MAX) {
            return JalteDexErrorCode.ERR_PARAMETER_OUT_RANGE;
        }
        grayLevel = level;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int setPrintFont(Bundle bundle) {
        font = bundle;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int getPrinterMileage(int[] mileage) {
        mileage[0] = (int) (mileageDots / DOTS_PER_INCH);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int clearPrinterMileage() {
        mileageDots = 0;
        return JalteDexErrorCode.ERR_SUCCESS;
    }
}
