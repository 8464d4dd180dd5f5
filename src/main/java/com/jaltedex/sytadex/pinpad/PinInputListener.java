package com.jaltedex.sytadex.pinpad;

/**
 * Callback for Pinpad.startPinInput. Calls arrive on a Binder thread.
 */
public interface PinInputListener {

    /**
     * PIN entry has started; randDigitSequence is the order of the digits on the keys.
     */
    void onStartPinInput(String randDigitSequence);

    /**
     * A key was pressed; pinlen is the number of digits entered so far.
     */
    void onKeyEvent(int pinlen, int keyType);

    /**
     * PIN entry has ended with errCode (0 on success).
     */
    void onPinResult(int errCode, int sw1sw2);
}
