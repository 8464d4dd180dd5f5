/*
 * Runs the SDK's transaction process against a connected POS service. It covers parameter sets,
 * TLV data, and card transactions driven step by step with startTransaction and
 * continueTransaction. Events turns each listener callback into a line in a queue, so a test reads
 * callbacks in order with next and fails when none comes within five seconds. cardLog reads the
 * log of the last transaction, or an error code when there is none. Tests also cover a timeout
 * with no card, a dead service, and an option whose card type leaves out the inserted card.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.cardreader.CardType;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.transaction.EmvCardLogListener;
import com.jaltedex.sytadex.transaction.InteractionPoint;
import com.jaltedex.sytadex.transaction.ParametersType;
import com.jaltedex.sytadex.transaction.TransOption;
import com.jaltedex.sytadex.transaction.TransProcess;
import com.jaltedex.sytadex.transaction.TransProcessListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TransProcessJobsTest {
    /** An IC card's EMV data: PAN, PAN sequence number and expiry date; AID and label. */
    private static final String CARD = "7014" + "5A084761739001010010" + "5F340101" + "5F2403271231"
            + "6F0F" + "4F07A0000000031010" + "500456495341";

    /** Writes each callback as text, for the test to take in order. */
    static final class Events implements TransProcessListener {
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();

        String next() throws InterruptedException {
            // Gives null after five seconds without a callback, which fails the test.
            String event = queue.poll(5, TimeUnit.SECONDS);
            if (event == null) {
                fail("no callback");
            }
            return event;
        }

        @Override
        public void onWaitCard() {
            queue.add("waitCard");
        }

        @Override
        public void onMultiAppSelection(List<String> cardAppNameList, boolean isFirstSelect) {
            queue.add("appSelection");
        }

        @Override
        public void onInputPin(int status) {
            queue.add("inputPin " + status);
        }

        @Override
        public void onPresentCardAgain() {
            queue.add("presentCardAgain");
        }

        @Override
        public void onTransReturn(int returnType, int cardType, int errCode) {
            // The fields are written as returnType, cardType, errCode, in that order, and the
            // assertions compare the whole line.
            queue.add("return " + returnType + " " + cardType + " " + errCode);
        }

        @Override
        public void onNfcCardReadingCompleted(int errCode) {
            queue.add("nfc " + errCode);
        }

        @Override
        public void onObtainData(int interactionPoint, byte[] flag, byte[] content) {
            queue.add("obtainData " + interactionPoint);
        }
    }

    /** The card log's fields, or the error code as the only item. */
    static List<String> cardLog(TransProcess tp) {
        List<String> got = new ArrayList<>();
        // got is returned right after this call, so the log or the error must be delivered before
        // getEmvCardLog returns.
        tp.getEmvCardLog(0, new EmvCardLogListener() {
            @Override
            public void onError(int error) {
                got.add(String.valueOf(error));
            }

            @Override
            public void onEmvCardLog(List<String> resultList) {
                got.addAll(resultList);
            }
        });
        return got;
    }

    @Test
    public void parametersAreKeptPerTypeAndParameterSet() {
        PosHost.connect();
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        String aid1 = "{\"AID\":\"A0000003330101\"}";
        String aid2 = "{\"AID\":\"A0000000031010\"}";
        // Parameters are stored under the current parameter set, here 1.
        assertEquals(0, tp.setParamSetIdentifier("1"));
        assertEquals(0, tp.addParameters(ParametersType.PARAM_TYPE_AID, Arrays.asList(aid1, aid2)));
        assertEquals(0, tp.addParameters(ParametersType.PARAM_TYPE_CAPK, Arrays.asList("{\"RID\":\"A000000333\",\"CAPKI\":\"01\"}")));

        assertEquals(0, tp.deleteParameters(ParametersType.PARAM_TYPE_AID, aid1));
        // A second delete of the same AID finds nothing and gives ERR_NO_DATA.
        assertEquals(JalteDexErrorCode.ERR_NO_DATA, tp.deleteParameters(ParametersType.PARAM_TYPE_AID, aid1));
        assertEquals(0, tp.deleteAllParameters(ParametersType.PARAM_TYPE_CAPK));
        List<String> got = new ArrayList<>();
        // got is empty before each getParameters call in this test, so each asserted list holds
        // only what that call added.
        assertEquals(0, tp.getParameters(ParametersType.PARAM_TYPE_CAPK, got));
        assertEquals(Arrays.asList(), got);

        assertEquals(0, tp.setParamSetIdentifier("2"));
        // Set 2 has no AIDs of its own.
        assertEquals(0, tp.getParameters(ParametersType.PARAM_TYPE_AID, got));
        assertEquals(Arrays.asList(), got);
        assertEquals(0, tp.setParamSetIdentifier("1"));
        assertEquals(0, tp.getParameters(ParametersType.PARAM_TYPE_AID, got));
        // Back in set 1, only aid2 is left after aid1 was deleted.
        assertEquals(Arrays.asList(aid2), got);
    }

    @Test
    public void tlvsAreParsedAndReadBackByTag() {
        PosHost.connect();
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        // 70 is a template: its parts are kept by their own tags too.
        assertEquals(0, tp.setTlv("9f02060000000001005F2A020156" + "7005" + "9F1A020156"));
        // Tags are asked for in a comma list that may mix case and spaces. Each found tag comes
        // back in uppercase with its length and value, in the order asked; DF01 was never set and
        // adds nothing, and 5F2A was not asked for and is left out.
        assertEquals("9F0206000000000100" + "70059F1A020156" + "9F1A020156", tp.getTlv("9f02, 70,DF01,9F1A"));
        // GG is not hex.
        assertEquals(JalteDexErrorCode.ERR_DATA_FORMAT_ERR, tp.setTlv("9F02GG"));
        // The length byte 06 asks for six value bytes, but only three follow.
        assertEquals(JalteDexErrorCode.ERR_DATA_FORMAT_ERR, tp.setTlv("9F0206000001"));
    }

    @Test
    public void getTlvWithoutServiceIsNull() {
        PosHost.connect();
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        // Restarting with no binder leaves the TransProcess taken above without a service.
        PosHost.start(null);
        // getTlv answers null here rather than throwing.
        assertNull(tp.getTlv("9F02"));
    }

    @Test
    public void withoutCardTheWaitTimesOut() throws Exception {
        PosHost.connect();
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        Events events = new Events();
        // IC only, with a 200 ms wait that no card ends.
        TransOption option = new TransOption.TransOptionBuilder()
                .setCardType(CardType.CARD_TYPE_IC)
                .setMaxWaitingMs(200)
                .build();
        tp.startTransaction(option, "9F0206000000000100", events);
        assertEquals("waitCard", events.next());
        // No card came within the wait, so after waitCard the transaction returns with type 4.
        assertEquals("return 4 " + JalteDexErrorCode.ERR_WAIT_TIMEOUT + " 0", events.next());

        // The transaction has already returned, so ending it now is out of sequence.
        PosHost.assertCode(JalteDexErrorCode.ERR_BAD_OP_SEQUENCE, tp::endTransaction);
        // No card was read, so there is no log.
        assertEquals(Arrays.asList(String.valueOf(JalteDexErrorCode.ERR_NO_DATA)), cardLog(tp));
        PosHost.assertCode(JalteDexErrorCode.ERR_DATA_FORMAT_ERR, () -> tp.startTransaction(option, "9F02ZZ", events));
    }

    @Test
    public void icCardIsApprovedOnlineThenDeclined() throws Exception {
        PosHost.connect();
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        // The service restarts after the app has got its TransProcess.
        PosServiceStandIn pos = PosHost.connect();
        pos.cardReader.insertIcCard("3B6F00", CARD);
        Events events = new Events();
        TransOption option = new TransOption.TransOptionBuilder()
                .setCardType(CardType.CARD_TYPE_IC | CardType.CARD_TYPE_MAG)
                .setMaxWaitingMs(1000)
                .build();
        // With IP_AFTER_READING_RECORD set, the transaction stops with return type 7 after the
        // records are read, and goes on only when continueTransaction is called.
        tp.setInteractionPoints(new byte[] {InteractionPoint.IP_AFTER_READING_RECORD}, 1);
        // 9F02 gives the amount 000000001234 and 9C gives 00; the amount appears again in the card
        // log.
        tp.startTransaction(option, "9F02060000000012349C0100", events);
        assertEquals("return 7 0 3", events.next());
        tp.continueTransaction("", events);
        // The PIN request arrives as a callback, and the next continueTransaction with empty data
        // goes on past it.
        assertEquals("inputPin 16", events.next());
        tp.continueTransaction("", events);
        assertEquals("return 3 0 0", events.next());
        // 8A carries 3030 and 89 carries 313233343536, which the card log shows as 123456; with
        // 3030 the transaction ends with return type 8.
        tp.continueTransaction("8A023030" + "8906313233343536", events);
        assertEquals("return 8 0 0", events.next());
        // Item 9 of the log, 8, is the return type of this transaction.
        assertEquals(Arrays.asList("4761739001010010", "01", "123456", "000000001234", "000001", "VISA",
                "A0000000031010", "2712", "2", "8", "00"), cardLog(tp));

        // Forced online without PIN; the host's answer is not 3030.
        tp.setInteractionPoints(new byte[0], 0);
        TransOption forced = new TransOption.TransOptionBuilder()
                .setCardType(CardType.CARD_TYPE_IC)
                .setMaxWaitingMs(1000)
                .setForceOnline(true)
                .setSkipPinVerification(true)
                .build();
        // No interaction point is set now and PIN verification is skipped, so the first callback
        // is return 3, with no stop at 7 and no PIN request.
        tp.startTransaction(forced, "9F0206000000005000", events);
        assertEquals("return 3 0 0", events.next());
        // With 3035 in place of 3030, the transaction ends with 9 instead of 8.
        tp.continueTransaction("8A023035", events);
        assertEquals("return 9 0 0", events.next());
        // Item 9 of the log is now that 9, so the log describes this second transaction.
        assertEquals("9", cardLog(tp).get(9));
    }

    @Test
    public void deadServiceIsReportedAs7102() {
        PosHost.startDead();
        // This TransProcess is taken after the dead start, so its calls go to the dead binder.
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        Events events = new Events();
        TransOption option = new TransOption.TransOptionBuilder().setCardType(CardType.CARD_TYPE_IC).setMaxWaitingMs(1000).build();
        PosHost.assertCode(7102, () -> tp.startTransaction(option, "9F0206000000000100", events));
        PosHost.assertCode(7102, () -> tp.continueTransaction("", events));
        // The log request reports 7102 through onError instead of throwing.
        assertEquals(Arrays.asList("7102"), cardLog(tp));
    }

    @Test
    public void theOptionsCardTypePicksTheSlots() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        TransProcess tp = JalteDexSdk.getInstance().getTransProcess();
        // An IC card is present, but the option asks for RF only, so the card is not picked up and
        // the wait goes on.
        pos.cardReader.insertIcCard("3B6F00", CARD);
        Events events = new Events();
        TransOption rfOnly = new TransOption.TransOptionBuilder()
                .setCardType(CardType.CARD_TYPE_RF)
                .setMaxWaitingMs(1000)
                .build();
        tp.startTransaction(rfOnly, "9F0206000000000100", events);
        assertEquals("waitCard", events.next());
        tp.endTransaction();
        // Ending during the wait cancels it without another callback, so the 100 ms poll must stay
        // empty.
        assertNull(events.queue.poll(100, TimeUnit.MILLISECONDS));
    }
}
