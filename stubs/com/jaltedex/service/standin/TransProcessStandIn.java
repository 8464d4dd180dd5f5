package com.jaltedex.service.standin;

import android.os.RemoteException;
import com.jaltedex.service.aidl.transaction.IEmvCardLogListener;
import com.jaltedex.service.aidl.transaction.ITransOption;
import com.jaltedex.service.aidl.transaction.ITransProcess;
import com.jaltedex.service.aidl.transaction.ITransProcessListener;
import com.jaltedex.sytadex.cardreader.CardSlot;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.transaction.CvmType;
import com.jaltedex.sytadex.transaction.TransReturnType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the POS service's EMV kernel, which is not part of this project. Parameters are
 * kept per parameter set identifier and type; the TLV store holds BER-TLV by upper case tag.
 * One transaction runs at a time, from startTransaction until its last onTransReturn or
 * endTransaction, on the kernel's own thread: a card in the option's slots (its card type read as
 * CardSlot bits) or onWaitCard and up to maxWaitingMs for one; the IC card's EMV data into the
 * store; a pause at each interaction point set, in ascending order; unless PIN is skipped a pause
 * at onInputPin; then an online request (forced, or a PIN was entered) or an offline approval.
 * Each pause waits for continueTransaction, whose TLVs go to the store.
 * Codes chosen here:
 * - parameter types: those of ParametersType; deleteParameters removes the parameter equal to the
 *   given text.
 * - card log [4] serial number: the kernel's transaction counter, six digits; [8] card type:
 *   1 magnetic, 2 IC, 4 contactless; [9] the last onTransReturn result.
 */
public class TransProcessStandIn extends ITransProcess.Stub {
    private static final int PAUSE_NONE = 0;
    private static final int PAUSE_POINT = 1;
    private static final int PAUSE_PIN = 2;
    private static final int PAUSE_ONLINE = 3;

    private final PosServiceStandIn pos;
    private final ExecutorService kernel = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "emv-kernel");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<String>> parameters = new HashMap<>();
    private final Map<String, String> tlvStore = new LinkedHashMap<>();
    private String paramSet = "";
    private byte[] points = new byte[0];
    private int counter;
    private Transaction running;
    private List<String> lastLog;

    /** The transaction that runs, and where its flow stands. */
    private static final class Transaction {
        final ITransOption option;
        final byte[] points;
        final int number;
        ITransProcessListener listener;
        int slot;
        int nextPoint;
        boolean pinAsked;
        boolean pinEntered;
        int pause = PAUSE_NONE;

        Transaction(ITransOption option, byte[] points, int number, ITransProcessListener listener) {
            this.option = option;
            this.points = points;
            this.number = number;
            this.listener = listener;
        }
    }

    TransProcessStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    @Override
    public synchronized int setParamSetIdentifier(String identifier) {
        paramSet = identifier;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int setInteractionPoints(byte[] interactionPoint, int length) {
        points = Arrays.copyOf(interactionPoint, length);
        Arrays.sort(points);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int startTransaction(ITransOption option, String transDataTlvList, ITransProcessListener listener) {
        Map<String, String> amount = parse(transDataTlvList);
        if (amount == null) {
            return JalteDexErrorCode.ERR_DATA_FORMAT_ERR;
        }
        final Transaction t;
        synchronized (this) {
            tlvStore.putAll(amount);
            t = new Transaction(option, points, ++counter, listener);
            running = t;
        }
        kernel.execute(() -> {
            try {
                waitCard(t);
            } catch (RemoteException | InterruptedException e) {
                e.printStackTrace();
            }
        });
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    /** Finds a card in the option's slots, waiting for one up to maxWaitingMs, then goes on. */
    private void waitCard(Transaction t) throws RemoteException, InterruptedException {
        int slots = t.option.getCardType() & pos.cardReader.slotsWithCard();
        if (slots == 0) {
            t.listener.onWaitCard();
            long end = System.currentTimeMillis() + t.option.getMaxWaitingMs();
            while (slots == 0 && isRunning(t) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                slots = t.option.getCardType() & pos.cardReader.slotsWithCard();
            }
        }
        synchronized (this) {
            if (running != t) {
                return;
            }
            if (slots == 0) {
                running = null;
            }
        }
        if (slots == 0) {
            t.listener.onTransReturn(TransReturnType.RETURN_TRANS_TERMINATED, JalteDexErrorCode.ERR_WAIT_TIMEOUT, 0);
            return;
        }
        t.slot = Integer.lowestOneBit(slots);
        if (t.slot == CardSlot.CARD_SLOT_IC) {
            Map<String, String> card = parse(pos.cardReader.icEmvData());
            if (card == null) {
                synchronized (this) {
                    running = null;
                }
                t.listener.onTransReturn(TransReturnType.RETURN_TRANS_TERMINATED, JalteDexErrorCode.ERR_DATA_FORMAT_ERR, 0);
                return;
            }
            synchronized (this) {
                tlvStore.putAll(card);
            }
        }
        step(t, PAUSE_NONE, null);
    }

    private synchronized boolean isRunning(Transaction t) {
        return running == t;
    }

    /** Goes on from the pause left, up to the next pause or the end. */
    private void step(Transaction t, int from, Map<String, String> answer) throws RemoteException {
        int result = 0;
        int point = 0;
        boolean askPin = false;
        synchronized (this) {
            if (running != t) {
                return;
            }
            if (from == PAUSE_PIN) {
                t.pinEntered = true;
            }
            if (from == PAUSE_ONLINE) {
                result = "3030".equals(answer.get("8A"))
                        ? TransReturnType.RETURN_ONLINE_APPROVED : TransReturnType.RETURN_ONLINE_DECLINED;
                finish(t, result, answer.get("89"));
            } else if (t.nextPoint < t.points.length) {
                point = t.points[t.nextPoint++];
                t.pause = PAUSE_POINT;
                result = TransReturnType.RETURN_INTERACTION_POINT;
            } else if (!t.option.isSkipPinVerification() && !t.pinAsked) {
                t.pinAsked = true;
                t.pause = PAUSE_PIN;
                askPin = true;
            } else if (t.option.isForceOnline() || t.pinEntered) {
                t.pause = PAUSE_ONLINE;
                result = TransReturnType.RETURN_ONLINE_REQUEST;
            } else {
                result = TransReturnType.RETURN_OFFLINE_APPROVED;
                finish(t, result, null);
            }
        }
        if (askPin) {
            t.listener.onInputPin(CvmType.CVM_TYPE_ONLINE_PIN);
        } else {
            t.listener.onTransReturn(result, 0, point);
        }
    }

    /** Ends the transaction and keeps its card log. */
    private void finish(Transaction t, int result, String authCode) {
        running = null;
        String pan = tlvStore.getOrDefault("5A", "");
        String expiry = tlvStore.getOrDefault("5F24", "");
        String aid = tlvStore.containsKey("4F") ? tlvStore.get("4F") : tlvStore.getOrDefault("84", "");
        String cardType = t.slot == CardSlot.CARD_SLOT_IC ? "2" : t.slot == CardSlot.CARD_SLOT_RF ? "4" : "1";
        lastLog = Arrays.asList(
                pan.endsWith("F") ? pan.substring(0, pan.length() - 1) : pan,
                tlvStore.getOrDefault("5F34", ""),
                authCode == null ? "" : new String(KeyManagerStandIn.unhex(authCode), StandardCharsets.US_ASCII),
                tlvStore.getOrDefault("9F02", ""),
                String.format("%06d", t.number),
                new String(KeyManagerStandIn.unhex(tlvStore.getOrDefault("50", "")), StandardCharsets.US_ASCII),
                aid,
                expiry.length() < 4 ? expiry : expiry.substring(0, 4),
                cardType,
                String.valueOf(result),
                tlvStore.getOrDefault("9C", ""));
    }

    @Override
    public int continueTransaction(String transDataTlvList, ITransProcessListener listener) {
        final Map<String, String> answer = parse(transDataTlvList);
        if (answer == null) {
            return JalteDexErrorCode.ERR_DATA_FORMAT_ERR;
        }
        final Transaction t;
        final int from;
        synchronized (this) {
            t = running;
            if (t == null || t.pause == PAUSE_NONE) {
                return JalteDexErrorCode.ERR_BAD_OP_SEQUENCE;
            }
            tlvStore.putAll(answer);
            t.listener = listener;
            from = t.pause;
            t.pause = PAUSE_NONE;
        }
        kernel.execute(() -> {
            try {
                step(t, from, answer);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int endTransaction() {
        if (running == null) {
            return JalteDexErrorCode.ERR_BAD_OP_SEQUENCE;
        }
        running = null;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int addParameters(int type, List<String> paramTlvList) {
        parameters.computeIfAbsent(paramSet + "/" + type, k -> new ArrayList<>()).addAll(paramTlvList);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int getParameters(int type, List<String> paramTlvList) {
        paramTlvList.addAll(parameters.getOrDefault(paramSet + "/" + type, new ArrayList<>()));
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int deleteAllParameters(int type) {
        parameters.remove(paramSet + "/" + type);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int deleteParameters(int type, String paramTlvList) {
        List<String> held = parameters.get(paramSet + "/" + type);
        return held != null && held.remove(paramTlvList) ? JalteDexErrorCode.ERR_SUCCESS : JalteDexErrorCode.ERR_NO_DATA;
    }

    @Override
    public synchronized String getTlv(String tagList) {
        StringBuilder out = new StringBuilder();
        for (String tag : tagList.split(",")) {
            String value = tlvStore.get(tag.trim().toUpperCase());
            if (value != null) {
                int n = value.length() / 2;
                String len = n < 0x80 ? String.format("%02X", n) : n < 0x100 ? String.format("81%02X", n) : String.format("82%04X", n);
                out.append(tag.trim().toUpperCase()).append(len).append(value);
            }
        }
        return out.toString();
    }

    @Override
    public int setTlv(String tlvList) {
        Map<String, String> tlvs = parse(tlvList);
        if (tlvs == null) {
            return JalteDexErrorCode.ERR_DATA_FORMAT_ERR;
        }
        synchronized (this) {
            tlvStore.putAll(tlvs);
        }
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public void getEmvCardLog(int timeOut, IEmvCardLogListener listener) throws RemoteException {
        List<String> log;
        synchronized (this) {
            log = lastLog;
        }
        if (log == null) {
            listener.onError(JalteDexErrorCode.ERR_NO_DATA);
        } else {
            listener.onEmvCardLog(log);
        }
    }

    /**
     * Parses BER-TLV hex into upper case tag and value hex, the parts of a constructed tag too;
     * none for null, null when the text is not BER-TLV.
     */
    static Map<String, String> parse(String hex) {
        Map<String, String> out = new LinkedHashMap<>();
        if (hex == null) {
            return out;
        }
        if (hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]*")) {
            return null;
        }
        return parse(hex.toUpperCase(), out) ? out : null;
    }

    private static boolean parse(String hex, Map<String, String> out) {
        int i = 0;
        while (i < hex.length()) {
            int start = i;
            int first = Integer.parseInt(hex.substring(i, i + 2), 16);
            i += 2;
            if ((first & 0x1F) == 0x1F) {
                int b;
                do {
                    if (i >= hex.length()) {
                        return false;
                    }
                    b = Integer.parseInt(hex.substring(i, i + 2), 16);
                    i += 2;
                } while ((b & 0x80) != 0);
            }
            String tag = hex.substring(start, i);
            if (i >= hex.length()) {
                return false;
            }
            int len = Integer.parseInt(hex.substring(i, i + 2), 16);
            i += 2;
            if (len > 0x80 && len <= 0x82 && i + (len - 0x80) * 2 <= hex.length()) {
                int digits = (len - 0x80) * 2;
                len = Integer.parseInt(hex.substring(i, i + digits), 16);
                i += digits;
            } else if (len >= 0x80) {
                return false;
            }
            if (i + len * 2 > hex.length()) {
                return false;
            }
            String value = hex.substring(i, i + len * 2);
            i += len * 2;
            out.put(tag, value);
            if ((first & 0x20) != 0 && !parse(value, out)) {
                return false;
            }
        }
        return true;
    }
}
