package com.jaltedex.service.standin;

import android.os.Bundle;
import android.os.RemoteException;
import com.jaltedex.service.aidl.cardreader.ICardListener;
import com.jaltedex.service.aidl.cardreader.ICardReader;
import com.jaltedex.service.aidl.cardreader.IEmvCardListener;
import com.jaltedex.service.aidl.cardreader.IFelicaListener;
import com.jaltedex.service.aidl.cardreader.IMagCardResponse;
import com.jaltedex.service.aidl.cardreader.IRfCardResponse;
import com.jaltedex.sytadex.cardreader.CardSlot;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the POS service's card reader, which is not part of this project. The caller that
 * plays the cardholder puts cards in and takes them out (insertIcCard, swipeMagCard, tapRfCard,
 * insertPsamCard, removeCard); a card stays until it is taken out. A powered card answers an APDU
 * with its data field echoed back plus 90 00.
 * <p>Chosen codes:
 * <ul>
 * <li>slot numbers are the CardSlot bits (IC 0x01, RF 0x02, MAG 0x04, PSAM1 0x08, PSAM2 0x10);</li>
 * <li>openCard and openEmvCard report an IC card before an RF card before a magnetic one;</li>
 * <li>magnetic card: trackStandard 0; a track's status is 0 when it holds data, 1 when empty;</li>
 * <li>checkCardPresence: one boolean per asked slot, keys "ic", "rf", "mag", "psam1", "psam2";</li>
 * <li>sendMultiApdu: one Bundle per answer with "outdata" (data, SW1, SW2), "outlen", "sw1",
 * "sw2".</li>
 * </ul>
 */
public class CardReaderStandIn extends ICardReader.Stub {
    private static final int DETECTED = CardSlot.CARD_SLOT_IC | CardSlot.CARD_SLOT_RF | CardSlot.CARD_SLOT_MAG;
    private static final int[] SLOTS = {CardSlot.CARD_SLOT_IC, CardSlot.CARD_SLOT_RF, CardSlot.CARD_SLOT_MAG,
            CardSlot.CARD_SLOT_PSAM1, CardSlot.CARD_SLOT_PSAM2};
    private static final String[] SLOT_KEYS = {"ic", "rf", "mag", "psam1", "psam2"};

    /** The ATR of the card in the IC and PSAM slots, by slot bit. */
    private final Map<Integer, byte[]> atrs = new HashMap<>();
    private String icEmvData;
    private IMagCardResponse magCard;
    private IRfCardResponse rfCard;
    /** The slot bits of the powered cards. */
    private int powered;
    /** Counts the open calls; a cancel counts it on, which ends the wait of the last one. */
    private int openId;

    /** Puts an IC card in: its ATR and its EMV data (BER-TLV), both hex. */
    public synchronized void insertIcCard(String atrHex, String emvTlvHex) {
        atrs.put(CardSlot.CARD_SLOT_IC, KeyManagerStandIn.unhex(atrHex));
        icEmvData = emvTlvHex;
        notifyAll();
    }

    /** Swipes a magnetic card; a null track is an empty one. */
    public synchronized void swipeMagCard(String track1, String track2, String track3) {
        magCard = new IMagCardResponse();
        magCard.setTrackStandard(0);
        magCard.setTrack1Status(track1 != null ? 0 : 1);
        magCard.setTrack1Data(track1);
        magCard.setTrack2Status(track2 != null ? 0 : 1);
        magCard.setTrack2Data(track2);
        magCard.setTrack3Status(track3 != null ? 0 : 1);
        magCard.setTrack3Data(track3);
        notifyAll();
    }

    /** Holds an RF card to the reader, with its polling fields, type and sub-type as given. */
    public synchronized void tapRfCard(IRfCardResponse card) {
        rfCard = card;
        notifyAll();
    }

    /** Puts a PSAM card in slot CARD_SLOT_PSAM1 or CARD_SLOT_PSAM2. */
    public synchronized void insertPsamCard(int slot, String atrHex) {
        atrs.put(slot, KeyManagerStandIn.unhex(atrHex));
    }

    /** Takes the cards out of the given slots (CardSlot bits). */
    public synchronized void removeCard(int slots) {
        for (int slot : SLOTS) {
            if ((slots & slot) != 0) {
                atrs.remove(slot);
            }
        }
        if ((slots & CardSlot.CARD_SLOT_IC) != 0) {
            icEmvData = null;
        }
        if ((slots & CardSlot.CARD_SLOT_RF) != 0) {
            rfCard = null;
        }
        if ((slots & CardSlot.CARD_SLOT_MAG) != 0) {
            magCard = null;
        }
        powered &= ~slots;
    }

    /** The CardSlot bits of the slots that hold a card. */
    public synchronized int slotsWithCard() {
        int slots = 0;
        for (int slot : atrs.keySet()) {
            slots |= slot;
        }
        if (rfCard != null) {
            slots |= CardSlot.CARD_SLOT_RF;
        }
        if (magCard != null) {
            slots |= CardSlot.CARD_SLOT_MAG;
        }
        return slots;
    }

    /** The EMV data (BER-TLV hex) of the IC card in its slot, null when there is none. */
    public synchronized String icEmvData() {
        return icEmvData;
    }

    /**
     * The card to report for the asked slots, powering it: the IC card's ATR as hex, the RF card
     * or the magnetic card; null when none is in.
     */
    private synchronized Object detect(int slotMask) {
        int slots = slotsWithCard() & slotMask & DETECTED;
        if ((slots & CardSlot.CARD_SLOT_IC) != 0) {
            powered |= CardSlot.CARD_SLOT_IC;
            return KeyManagerStandIn.hex(atrs.get(CardSlot.CARD_SLOT_IC));
        }
        if ((slots & CardSlot.CARD_SLOT_RF) != 0) {
            powered |= CardSlot.CARD_SLOT_RF;
            return rfCard;
        }
        return (slots & CardSlot.CARD_SLOT_MAG) != 0 ? magCard : null;
    }

    /** Reports a card found by detect, or an error code, to whichever listener was given. */
    private static void report(Object found, IEmvCardListener emv, ICardListener card) throws RemoteException {
        if (found instanceof String) {
            if (emv != null) {
                emv.onIcDetected((String) found);
            } else {
                card.onIcDetected((String) found);
            }
        } else if (found instanceof IRfCardResponse) {
            if (emv != null) {
                emv.onRfCardDetected((IRfCardResponse) found);
            } else {
                card.onRfCardDetected((IRfCardResponse) found);
            }
        } else if (found instanceof IMagCardResponse) {
            if (emv != null) {
                emv.onMagCardDetected((IMagCardResponse) found);
            } else {
                card.onMagCardDetected((IMagCardResponse) found);
            }
        } else if (emv != null) {
            emv.onError((Integer) found);
        } else {
            card.onError((Integer) found);
        }
    }

    /**
     * Reports a card in the asked slots at once; else waits on a thread of its own until one is
     * put in, the operation is canceled or the time is up.
     */
    private void open(final int slotMask, final int timeoutMs, final IEmvCardListener emv, final ICardListener card) throws RemoteException {
        final int id;
        Object found;
        synchronized (this) {
            id = ++openId;
            found = detect(slotMask);
        }
        if (found != null) {
            report(found, emv, card);
            return;
        }
        Thread wait = new Thread(() -> {
            Object result;
            synchronized (CardReaderStandIn.this) {
                long end = System.currentTimeMillis() + timeoutMs;
                long left = timeoutMs;
                while ((result = detect(slotMask)) == null && id == openId && left > 0) {
                    try {
                        CardReaderStandIn.this.wait(left);
                    } catch (InterruptedException e) {
                        break;
                    }
                    left = end - System.currentTimeMillis();
                }
                if (result == null) {
                    result = id == openId ? JalteDexErrorCode.ERR_READ_CARD_TIMEOUT : JalteDexErrorCode.ERR_CANCELED_BY_USER;
                }
            }
            try {
                report(result, emv, card);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }, "card-wait");
        wait.setDaemon(true);
        wait.start();
    }

    /** The card's answer to an APDU: its data field and 90 00; null when the length is wrong. */
    private static byte[] answer(byte[] apdu, int len) {
        if (apdu == null || len < 4 || len > apdu.length) {
            return null;
        }
        int lc = len > 5 ? apdu[4] & 0xFF : 0;
        if (len > 5 && len != 5 + lc && len != 6 + lc) {
            return null;
        }
        byte[] resp = new byte[lc + 2];
        System.arraycopy(apdu, 5, resp, 0, lc);
        resp[lc] = (byte) 0x90;
        resp[lc + 1] = 0x00;
        return resp;
    }

    private boolean isPowered(int slotNo) {
        return (powered & slotNo) != 0 && (slotsWithCard() & slotNo) != 0;
    }

    @Override
    public synchronized int openPsamCard(int slotNo, byte[] resp, int[] resp_len) {
        byte[] atr = atrs.get(slotNo);
        if (atr == null || (slotNo != CardSlot.CARD_SLOT_PSAM1 && slotNo != CardSlot.CARD_SLOT_PSAM2)) {
            return JalteDexErrorCode.ERR_NO_CARD_PRESENT;
        }
        if (resp == null || resp.length < atr.length || resp_len == null) {
            return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
        }
        powered |= slotNo;
        System.arraycopy(atr, 0, resp, 0, atr.length);
        resp_len[0] = atr.length;
        return 0;
    }

    @Override
    public synchronized int sendApdu(int slotNo, byte[] snd_apdu, int snd_len, byte[] resp_apdu, int[] resp_len, int timeout) {
        if (!isPowered(slotNo)) {
            return JalteDexErrorCode.ERR_NO_CARD_PRESENT;
        }
        byte[] resp = answer(snd_apdu, snd_len);
        if (resp == null) {
            return JalteDexErrorCode.ERR_CARD_APDU_LENGTH;
        }
        if (resp_apdu == null || resp_apdu.length < resp.length || resp_len == null) {
            return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
        }
        System.arraycopy(resp, 0, resp_apdu, 0, resp.length);
        resp_len[0] = resp.length;
        return 0;
    }

    @Override
    public synchronized int sendMultiApdu(int slotNo, List<String> snd_multi_apdu, List<Bundle> resp_multi_apdu) {
        if (!isPowered(slotNo)) {
            return JalteDexErrorCode.ERR_NO_CARD_PRESENT;
        }
        for (String apdu : snd_multi_apdu) {
            byte[] command = KeyManagerStandIn.unhex(apdu);
            byte[] resp = answer(command, command.length);
            if (resp == null) {
                return JalteDexErrorCode.ERR_CARD_APDU_LENGTH;
            }
            Bundle bundle = new Bundle();
            bundle.putByteArray("outdata", resp);
            bundle.putInt("outlen", resp.length);
            bundle.putInt("sw1", resp[resp.length - 2] & 0xFF);
            bundle.putInt("sw2", resp[resp.length - 1] & 0xFF);
            resp_multi_apdu.add(bundle);
        }
        return 0;
    }

    @Override
    public synchronized int powerOff(int slotNo) {
        powered &= ~slotNo;
        return 0;
    }

    @Override
    public synchronized int cancelOperation() {
        openId++;
        notifyAll();
        return 0;
    }

    @Override
    public void openEmvCard(int slotMask, int timeout_ms, IEmvCardListener listener) throws RemoteException {
        open(slotMask, timeout_ms, listener, null);
    }

    @Override
    public void openCard(int slotMask, int timeout_ms, ICardListener listener) throws RemoteException {
        open(slotMask, timeout_ms, null, listener);
    }

    @Override
    public void openFelica(int slotMask, int sysCode, int requestCode, int timeout, IFelicaListener listener) {
    }

    @Override
    public synchronized Bundle checkCardPresence(int cardslot) {
        Bundle bundle = new Bundle();
        int slots = slotsWithCard();
        for (int i = 0; i < SLOTS.length; i++) {
            if ((cardslot & SLOTS[i]) != 0) {
                bundle.putBoolean(SLOT_KEYS[i], (slots & SLOTS[i]) != 0);
            }
        }
        return bundle;
    }
}
