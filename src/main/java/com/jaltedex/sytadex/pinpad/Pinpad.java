package com.jaltedex.sytadex.pinpad;

import com.jaltedex.sytadex.JalteDexException;

/**
 * PIN pad: PIN entry on the app's key layout and PIN block output.
 */
public interface Pinpad {

    /**
     * Starts PIN entry on the keys described by pinpadRegion; progress and result go to pinInputListener.
     */
    void startPinInput(int timesOfInputPin, PinOption pinOption, PinpadRegion pinpadRegion, PinInputListener pinInputListener) throws JalteDexException;

    /**
     * Builds the PIN block of the entered PIN into outData, with its length in outDataLen[0]; returns 0 or an error code.
     */
    int getPinBlock(int keyIndex, int keyType, int workingKeyAlg, int onlinePinBlockFormat, String pan,
                    byte[] extendInputData, int extendInputDataLen, byte[] outData, int[] outDataLen);
}
