/*
 * Drives the SDK card reader against the POS service from PosHost.connect, whose card reader lets
 * a test swipe, tap or insert cards. Searches report to a Heard listener from another thread, so
 * each openCard or openEmvCard call gets a Heard, and its await blocks until the first event. PSAM
 * calls instead return codes and fill holder objects directly. Tests begun with PosHost.startDead
 * check the failure codes.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.jaltedex.service.aidl.cardreader.IRfCardResponse;
import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.cardreader.ApduResponse;
import com.jaltedex.sytadex.cardreader.CardListener;
import com.jaltedex.sytadex.cardreader.CardReader;
import com.jaltedex.sytadex.cardreader.CardSlot;
import com.jaltedex.sytadex.cardreader.CardType;
import com.jaltedex.sytadex.cardreader.EmvCardListener;
import com.jaltedex.sytadex.cardreader.MagCardResponse;
import com.jaltedex.sytadex.cardreader.ResponseData;
import com.jaltedex.sytadex.cardreader.RfCardResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CardReaderJobsTest {
    /**
     * Serves both as the inserted card's ATR and as the text the IC callback must echo, which
     * keeps the two tied.
     */
    static final String ATR = "3B6800000073C84013009000";
    static final int PSAM1 = CardSlot.CARD_SLOT_PSAM1;

    /** What a card listener heard first, as short text. */
    static class Heard implements CardListener, EmvCardListener {
        /**
         * A count of one, so the first callback opens it and lets await return on the test thread.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Volatile so that a value set by a callback on another thread is seen by await.
         */
        volatile String what;

        void heard(String what) {
            this.what = what;
            latch.countDown();
        }

        /**
         * Fails the test if no callback arrives within 5 s, rather than hanging.
         */
        String await() throws InterruptedException {
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            return what;
        }

        @Override
        public void onError(int errorCode) {
            heard("error " + errorCode);
        }

        @Override
        public void onIcDetected(String atr) {
            heard("ic " + atr);
        }

        @Override
        public void onMagCardDetected(MagCardResponse card) {
            heard("mag " + card.getTrack1Status() + " " + card.getTrack2Data());
        }

        @Override
        public void onRfCardDetected(RfCardResponse card) {
            heard("rf " + card.getType() + "/" + card.getSubType() + " " + card);
        }
    }

    @Test
    public void openCardAndOpenEmvCardReportTheCardPutIn() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        CardReader reader = JalteDexSdk.getInstance().getCardReader();

        // The swipe is staged before openCard, so the search finds a card already waiting; with no
        // track 1 given, its status reads 1.
        pos.cardReader.swipeMagCard(null, "4000001234562=25121010000000000", null);
        Heard mag = new Heard();
        reader.openCard(CardSlot.CARD_SLOT_MAG, 1000, mag);
        assertEquals("mag 1 4000001234562=25121010000000000", mag.await());

        IRfCardResponse rf = new IRfCardResponse();
        rf.setUID(new byte[]{0x04, 0x1A, 0x2B, 0x3C});
        rf.setSAK(new byte[]{0x08});
        rf.setType(CardType.CARD_TYPE_PICC_A);
        rf.setSubType(CardType.CARD_TYPE_MIFARE_CLASSIC);
        pos.cardReader.tapRfCard(rf);
        Heard tapped = new Heard();
        reader.openCard(CardSlot.CARD_SLOT_RF, 1000, tapped);
        // The expected text shows PICC_A and MIFARE_CLASSIC as 32 and 23, and the response's text
        // lists UID and SAK in upper-case hex, each line ending in a newline.
        assertEquals("rf 32/23 ISO14443_PollingInfo:\nUID:041A2B3C\nSAK:08\n", tapped.await());

        pos.cardReader.insertIcCard(ATR, "5A084000001234562F");
        Heard ic = new Heard();
        // The slot mask ORs IC and RF; the inserted IC card answers through onIcDetected with its
        // ATR.
        reader.openEmvCard(CardSlot.CARD_SLOT_IC | CardSlot.CARD_SLOT_RF, 1000, ic);
        assertEquals("ic " + ATR, ic.await());

        // The Bundle has entries only for the slots in the mask: ic and psam1 are asked, so rf is
        // absent rather than false.
        Bundle presence = reader.checkCardPresence(CardSlot.CARD_SLOT_IC | CardSlot.CARD_SLOT_PSAM1);
        assertTrue(presence.getBoolean("ic"));
        assertFalse(presence.getBoolean("psam1"));
        assertFalse(presence.containsKey("rf"));
    }

    @Test
    public void deadServiceFailsTheCardSearchWith7102() {
        PosHost.startDead();
        CardReader reader = JalteDexSdk.getInstance().getCardReader();
        // assertCode checks that the call fails with 7102 when the service is dead.
        PosHost.assertCode(7102, () -> reader.openCard(CardSlot.CARD_SLOT_MAG, 1000, new Heard()));
        PosHost.assertCode(7102, () -> reader.openEmvCard(CardSlot.CARD_SLOT_IC, 1000, new Heard()));
    }

    @Test
    public void waitEndsWithACardPutInACancelOrTheTimeout() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        CardReader reader = JalteDexSdk.getInstance().getCardReader();

        Heard inserted = new Heard();
        // The search starts before the card goes in, so this covers a card arriving during the
        // 5000 ms wait.
        reader.openEmvCard(CardSlot.CARD_SLOT_IC, 5000, inserted);
        pos.cardReader.insertIcCard(ATR, null);
        assertEquals("ic " + ATR, inserted.await());

        Heard canceled = new Heard();
        reader.openCard(CardSlot.CARD_SLOT_RF, 5000, canceled);
        // cancelOperation itself returns 0, and the pending RF search then reports error 14 to its
        // listener.
        assertEquals(0, reader.cancelOperation());
        assertEquals("error 14", canceled.await());

        Heard timedOut = new Heard();
        // With only 50 ms and no card staged, the search ends with error 132.
        reader.openCard(CardSlot.CARD_SLOT_MAG, 50, timedOut);
        assertEquals("error 132", timedOut.await());
    }

    @Test
    public void psamCardAnswersApdusUntilPoweredOff() {
        PosServiceStandIn pos = PosHost.connect();
        CardReader reader = JalteDexSdk.getInstance().getCardReader();
        // openPsamCard reads back this ATR, 5 bytes, as getOutLen confirms.
        pos.cardReader.insertPsamCard(PSAM1, "3B02145001");

        ResponseData atr = new ResponseData();
        assertEquals(0, reader.openPsamCard(PSAM1, atr));
        assertEquals("3B02145001", HexFormat.of().withUpperCase().formatHex(atr.getOutData()));
        assertEquals(5, atr.getOutLen());

        // case 4: CLA INS P1 P2, Lc 3, data, Le
        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x03, 0x11, 0x22, 0x33, 0x00};
        ApduResponse resp = new ApduResponse();
        // The response carries the three data bytes followed by SW1 SW2, so outLen is 3 + 2 = 5,
        // and the two status bytes are also split out as sw1 and sw2.
        assertEquals(0, reader.sendApdu(PSAM1, select, select.length, 0, resp));
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, (byte) 0x90, 0x00}, resp.getOutData());
        assertEquals(5, resp.getOutLen());
        assertEquals((byte) 0x90, resp.getSw1());
        assertEquals(0x00, resp.getSw2());

        List<ApduResponse> resps = new ArrayList<>();
        // Responses are added to the list in APDU order; the second answer holds only its two
        // status bytes.
        assertEquals(0, reader.sendMultiApdu(PSAM1, Arrays.asList(select, new byte[]{0x00, (byte) 0x84, 0x00, 0x00, 0x08}), resps));
        assertEquals(2, resps.size());
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, (byte) 0x90, 0x00}, resps.get(0).getOutData());
        assertEquals(2, resps.get(1).getOutLen());
        assertEquals((byte) 0x90, resps.get(1).getSw1());

        // After powerOff, the same select that succeeded above returns 125.
        assertEquals(0, reader.powerOff(PSAM1));
        assertEquals(125, reader.sendApdu(PSAM1, select, select.length, 0, new ApduResponse()));
    }

    @Test
    public void nullResponseHolderIs7101() {
        // No PSAM card is staged here, so each call is checked for 7101 with only a null output
        // holder.
        PosHost.connect();
        CardReader reader = JalteDexSdk.getInstance().getCardReader();
        byte[] apdu = {0x00, (byte) 0x84, 0x00, 0x00, 0x08};
        assertEquals(7101, reader.openPsamCard(PSAM1, null));
        assertEquals(7101, reader.sendApdu(PSAM1, apdu, apdu.length, 0, null));
        assertEquals(7101, reader.sendMultiApdu(PSAM1, Arrays.asList(apdu), null));
    }
}
