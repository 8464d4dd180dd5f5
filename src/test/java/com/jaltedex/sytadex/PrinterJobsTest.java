/*
 * Exercises the SDK printer against a connected POS service: a test builds a page of text, a
 * picture and codes, prints it, and reads back what the service recorded. Report turns the
 * PrinterListener callbacks into one list: percents as given, -1 for a finish, and the error code
 * for a failure. Either end releases its latch, so await returns once one of them has come. Other
 * tests cover paper out, a dead service, calls before initPrinter or with null text, the gray
 * level range and the mileage counter.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.printer.Align;
import com.jaltedex.sytadex.printer.BarcodeType;
import com.jaltedex.sytadex.printer.Printer;
import com.jaltedex.sytadex.printer.PrinterListener;
import com.jaltedex.sytadex.printer.TextInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PrinterJobsTest {

    /** Records what startPrinting reports: percents, then -1 for onFinish or the error code. */
    static final class Report implements PrinterListener {
        /**
         * The test reads this list only after await returns.
         */
        final List<Integer> events = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onReport(int event) {
            events.add(event);
        }

        @Override
        public void onError(int error) {
            events.add(error);
            done.countDown();
        }

        @Override
        public void onFinish() {
            // -1 cannot be confused with a percent, so it marks the successful end in the same
            // list as the progress.
            events.add(-1);
            done.countDown();
        }

        List<Integer> await() throws InterruptedException {
            // Five seconds bound the wait, so a missing end callback fails the test instead of
            // hanging it.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            return events;
        }
    }

    static TextInfo text(String text) {
        TextInfo info = new TextInfo();
        info.setText(text);
        // Every line in these tests is left-aligned, so only the text differs.
        info.setAlign(Align.PRINT_ALIGN_STYLE_LEFT);
        return info;
    }

    @Test
    public void printsThePageBuilt() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        Printer printer = JalteDexSdk.getInstance().getPrinter();
        // initPrinter comes first; without it getPrinterStatus gives null, as
        // noStatusBeforeInitAndNullTextIs7101 shows.
        assertEquals(0, printer.initPrinter());
        Bundle font = new Bundle();
        font.putInt("FontSize", 24);
        printer.setPrintFont(font);
        printer.setLineSpacing(4);
        printer.addSingleText(text("SHOP 12"));
        // Multi-text items are joined with one space on the printed page, so TOTAL and 12.50 print
        // as TOTAL 12.50.
        printer.addMultiText(Arrays.asList(text("TOTAL"), text("12.50")));
        // The picture is recorded only by its size, so an empty 64 by 32 bitmap is enough.
        printer.addPicture(Align.PRINT_ALIGN_STYLE_CENTER, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        printer.addBarCode(Align.PRINT_ALIGN_STYLE_CENTER, BarcodeType.BARCODE_TYPE_BARCODE_128, 2, "0012345");
        printer.addQrCode(Align.PRINT_ALIGN_STYLE_CENTER, 200, "https://pay.example/r/7");
        Report report = new Report();
        printer.startPrinting(new Bundle(), report);
        // Five items were added, and the progress rises in steps of 20 to 100 before -1 marks the
        // finish.
        assertEquals(Arrays.asList(20, 40, 60, 80, 100, -1), report.await());
        // printedPage has one entry per added item, in the order the items were added.
        assertEquals(Arrays.asList("SHOP 12", "TOTAL 12.50", "[picture 64x32]",
                "[barcode type 1 width 2: 0012345]", "[qrcode size 200: https://pay.example/r/7]"),
                pos.printer.printedPage());
    }

    @Test
    public void paperOut() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        Printer printer = JalteDexSdk.getInstance().getPrinter();
        printer.initPrinter();
        // paper reads 0 while paper is present, and 1 after setPaperOut(true).
        assertEquals(0, printer.getPrinterStatus().get("paper"));
        pos.printer.setPaperOut(true);
        assertEquals(1, printer.getPrinterStatus().get("paper"));
        printer.addSingleText(text("SHOP 12"));
        Report report = new Report();
        // A null options Bundle is accepted.
        printer.startPrinting(null, report);
        // Without paper, the print reports only the error, with no percent and no -1.
        assertEquals(Arrays.asList(JalteDexErrorCode.ERR_PRINTER_RUN_OUT_PAPER), report.await());
        // Feeding fails with the same code, but as an exception rather than a returned value.
        PosHost.assertCode(JalteDexErrorCode.ERR_PRINTER_RUN_OUT_PAPER, () -> printer.feedPaper(100));
    }

    @Test
    public void deadServiceFailsPrintingWith7102() {
        PosHost.startDead();
        // startPrinting reports the dead service by throwing, not through the listener.
        PosHost.assertCode(7102, () -> JalteDexSdk.getInstance().getPrinter().startPrinting(null, new Report()));
    }

    @Test
    public void noStatusBeforeInitAndNullTextIs7101() throws Exception {
        PosHost.connect();
        Printer printer = JalteDexSdk.getInstance().getPrinter();
        // initPrinter was never called here, so no status exists yet.
        assertNull(printer.getPrinterStatus());
        PosHost.assertCode(7101, () -> printer.addSingleText(null));
    }

    @Test
    public void grayLevelInRange() {
        PosHost.connect();
        Printer printer = JalteDexSdk.getInstance().getPrinter();
        // 5 is accepted and 6 is rejected, so 5 is the highest gray level allowed.
        assertEquals(0, printer.setGrayLevel(5));
        assertEquals(JalteDexErrorCode.ERR_PARAMETER_OUT_RANGE, printer.setGrayLevel(6));
    }

    @Test
    public void mileageCountsFeedAndLines() throws Exception {
        PosHost.connect();
        Printer printer = JalteDexSdk.getInstance().getPrinter();
        printer.initPrinter();
        // After a feed of 400 the mileage reads 1.
        printer.feedPaper(400);
        assertEquals(1, printer.getPrinterMileage());
        for (int i = 0; i < 3; i++) {
            printer.addSingleText(text("line " + i));
        }
        Report report = new Report();
        printer.startPrinting(null, report);
        report.await();
        // Three printed lines raise it to 2, so printing counts along with feeding.
        assertEquals(2, printer.getPrinterMileage());
        printer.clearPrinterMileage();
        assertEquals(0, printer.getPrinterMileage());
    }
}
