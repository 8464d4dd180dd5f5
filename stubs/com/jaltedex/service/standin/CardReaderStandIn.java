package com.jaltedex.service.standin;

import android.os.Bundle;
import com.jaltedex.service.aidl.cardreader.ICardListener;
import com.jaltedex.service.aidl.cardreader.ICardReader;
import com.jaltedex.service.aidl.cardreader.IEmvCardListener;
import com.jaltedex.service.aidl.cardreader.IFelicaListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import java.util.List;

/**
 * Stand-in for the POS service's card reader, which is not part of this project.
 */
public class CardReaderStandIn extends ICardReader.Stub {
    private final PosServiceStandIn pos;

    CardReaderStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    /** The CardSlot bits of the slots that hold a card. */
    public synchronized int slotsWithCard() {
        return 0;
    }

    /** The EMV data (BER-TLV hex) of the IC card in its slot, null when there is none. */
    public synchronized String icEmvData() {
        return null;
    }

    @Override
    public int openPsamCard(int slotNo, byte[] resp, int[] resp_len) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int sendApdu(int slotNo, byte[] snd_apdu, int snd_len, byte[] resp_apdu, int[] resp_len, int timeout) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int sendMultiApdu(int slotNo, List<String> snd_multi_apdu, List<Bundle> resp_multi_apdu) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int powerOff(int slotNo) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int cancelOperation() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public void openEmvCard(int slotMask, int timeout_ms, IEmvCardListener listener) {
    }

    @Override
    public void openCard(int slotMask, int timeout_ms, ICardListener listener) {
    }

    @Override
    public void openFelica(int slotMask, int sysCode, int requestCode, int timeout, IFelicaListener listener) {
    }

    @Override
    public Bundle checkCardPresence(int cardslot) {
        return null;
    }
}
