package com.jaltedex.service.standin;

import android.os.RemoteException;
import com.jaltedex.service.aidl.pinpad.IKeyRegion;
import com.jaltedex.service.aidl.pinpad.IPinInputListener;
import com.jaltedex.service.aidl.pinpad.IPinOption;
import com.jaltedex.service.aidl.pinpad.IPinpad;
import com.jaltedex.service.aidl.pinpad.IPinpadRegion;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.transaction.PinBlockFormat;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the POS service's PIN pad, which is not part of this project. The caller that
 * plays the cardholder sets the digits to type (typeDigits) before startPinInput, which reports
 * them at once on the caller's thread.
 * <p>Chosen codes:
 * <ul>
 * <li>onKeyEvent: the digits typed so far and IKeyRegion.KEY_REGION_TYPE_NUMBER;</li>
 * <li>onPinResult: 0, ERR_PIN_TOO_SHORT or ERR_PIN_TOO_LONG, with the number of digits typed;</li>
 * <li>getPinBlock: only ISO 9564 format 0 (PinBlockFormat.FORMAT_ISO9564_0), encrypted (ECB)
 * under the key manager's key of that type and index, whose own algorithm is used (DES or TDES);
 * before a PIN was entered it is ERR_BAD_OP_SEQUENCE.</li>
 * </ul>
 */
public class PinpadStandIn extends IPinpad.Stub {
    private final PosServiceStandIn pos;
    private final SecureRandom random = new SecureRandom();
    private String digits = "";
    private String pin;

    PinpadStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    /** Sets the digits the cardholder will type at the next PIN entry. */
    public synchronized void typeDigits(String digits) {
        this.digits = digits;
    }

    @Override
    public synchronized int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, int panFormat, String pan, byte[] extendInputData, int extendInputDataLen, byte[] pinBlock, int[] oPinLen) {
        if (onlinePinBlockFormat != PinBlockFormat.FORMAT_ISO9564_0) {
            return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
        }
        if (pin == null) {
            return JalteDexErrorCode.ERR_BAD_OP_SEQUENCE;
        }
        if (pan == null || !pan.matches("[0-9]{2,19}")) {
            return JalteDexErrorCode.ERR_PARAMETER;
        }
        // PIN field: 0, length, PIN, F filler; PAN field: 0000 and the 12 rightmost PAN digits
        // without the check digit.
        String pinField = String.format("0%X%s", pin.length(), pin) + "FFFFFFFFFFFFFF".substring(pin.length());
        String panDigits = "000000000000" + pan.substring(0, pan.length() - 1);
        String panField = "0000" + panDigits.substring(panDigits.length() - 12);
        byte[] block = KeyManagerStandIn.unhex(pinField);
        byte[] panBytes = KeyManagerStandIn.unhex(panField);
        for (int i = 0; i < block.length; i++) {
            block[i] ^= panBytes[i];
        }
        return pos.keyManager.encryptData(keyIndex, keyType, 0, block, block.length, null, 0, 0, pinBlock, oPinLen);
    }

    @Override
    public void startPinInput(int pinType, IPinOption pinOption, IPinpadRegion pinpadRegionInfo, IPinInputListener listener) throws RemoteException {
        List<String> keys = new ArrayList<>();
        for (char digit = '0'; digit <= '9'; digit++) {
            keys.add(String.valueOf(digit));
        }
        if (pinOption.isRandomKeyPad()) {
            Collections.shuffle(keys, random);
        }
        String typed;
        synchronized (this) {
            typed = digits;
            digits = "";
            pin = null;
        }
        listener.onStartPinInput(String.join("", keys));
        for (int i = 1; i <= typed.length(); i++) {
            listener.onKeyEvent(i, IKeyRegion.KEY_REGION_TYPE_NUMBER);
        }
        int result = 0;
        if (typed.length() < pinOption.getMinPinLength()) {
            result = JalteDexErrorCode.ERR_PIN_TOO_SHORT;
        } else if (typed.length() > pinOption.getMaxPinLength()) {
            result = JalteDexErrorCode.ERR_PIN_TOO_LONG;
        } else {
            synchronized (this) {
                pin = typed;
            }
        }
        listener.onPinResult(result, typed.length());
    }
}
