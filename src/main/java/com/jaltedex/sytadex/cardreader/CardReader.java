package com.jaltedex.sytadex.cardreader;

import android.os.Bundle;

import com.jaltedex.sytadex.JalteDexException;

import java.util.List;

/**
 * The int methods return status codes. openCard, openEmvCard and checkCardPresence signal failure
 * by throwing JalteDexException instead.
 */
public interface CardReader {

    void openCard(int slotType, int timeout, CardListener listener) throws JalteDexException;

    int openPsamCard(int slot, ResponseData data);

    int sendApdu(int slot, byte[] apdu, int apduLen, int respBufLen, ApduResponse response);

    int sendMultiApdu(int slot, List<byte[]> apduList, List<ApduResponse> apduResps);

    int powerOff(int slot);

    int cancelOperation();

    Bundle checkCardPresence(int slot) throws JalteDexException;

    void openEmvCard(int slotTypes, int timeout, EmvCardListener listener) throws JalteDexException;
}
