package com.jaltedex.sytadex.pinpad;

/**
 * Options for PIN entry. Defaults: 30 s wait, 30 s PIN cache, PIN length 4 to 12, fixed key
 * order, every other option off (0 or false).
 */
public class PinOption {

    private final static int MIN_PIN_LENGTH = 4;
    private final static int MAX_PIN_LENGTH = 12;

    private int maxWaitingSeconds = 30;
    private int pinCacheSeconds = 30;
    private int minPinLength = MIN_PIN_LENGTH;
    private int maxPinLength = MAX_PIN_LENGTH;

    // Whether the digits on the keys are shuffled: false keeps the fixed order.
    private boolean isRandomKeyPad;

    // Zero-length PIN: 0 shows "" with Enter usable, 1 shows "no PIN" with Enter greyed out,
    // 2 shows "no PIN" with Enter usable.
    private int optZeroPinLen = 0;

    // Whether the Clear key ends the input: 1 yes, 0 no.
    private int considerClearKeyAsCancel = 0;

    // Whether Cancel is reported as bypass (PIN skipped).
    private boolean isConsiderCancelAsBypass = false;

    // Enter pressed with fewer digits than the minimum: 0 returns an error, 1 keeps the input open.
    private int optPinLenLessThanMinLen = 0;

    // Enter pressed with more digits than the maximum.
    private int optPinLenGreaterThanMaxLen = 0;

    // Backspace key: 0 removed from the keyboard, 1 enabled, 2 disabled.
    private int optBehaviorOfBackspace = 0;

    // Whether a timeout with nothing entered is reported as bypass.
    private boolean isConsiderTimeoutAsBypass = false;

    // Whether each key press beeps.
    private boolean isBeepWhenPressKey = false;

    public PinOption() {
    }

    public int getMaxWaitingSeconds() {
        return maxWaitingSeconds;
    }

    public void setMaxWaitingSeconds(int maxWaitingSeconds) {
        this.maxWaitingSeconds = maxWaitingSeconds;
    }

    public int getPinCacheSeconds() {
        return pinCacheSeconds;
    }

    public void setPinCacheSeconds(int pinCacheSeconds) {
        this.pinCacheSeconds = pinCacheSeconds;
    }

    public int getMinPinLength() {
        return minPinLength;
    }

    public void setMinPinLength(int minPinLength) {
        this.minPinLength = minPinLength;
    }

    public int getMaxPinLength() {
        return maxPinLength;
    }

    public void setMaxPinLength(int maxPinLength) {
        this.maxPinLength = maxPinLength;
    }

    public boolean isRandomKeyPad() {
        return isRandomKeyPad;
    }

    public void setRandomKeyPad(boolean randomKeyPad) {
        isRandomKeyPad = randomKeyPad;
    }

    public int getOptZeroPinLen() {
        return optZeroPinLen;
    }

    public void setOptZeroPinLen(int optZeroPinLen) {
        this.optZeroPinLen = optZeroPinLen;
    }

    public int getConsiderClearKeyAsCancel() {
        return considerClearKeyAsCancel;
    }

    public void setConsiderClearKeyAsCancel(int considerClearKeyAsCancel) {
        this.considerClearKeyAsCancel = considerClearKeyAsCancel;
    }

    public boolean isConsiderCancelAsBypass() {
        return isConsiderCancelAsBypass;
    }

    public void setConsiderCancelAsBypass(boolean considerCancelAsBypass) {
        isConsiderCancelAsBypass = considerCancelAsBypass;
    }

    public int getOptPinLenLessThanMinLen() {
        return optPinLenLessThanMinLen;
    }

    public void setOptPinLenLessThanMinLen(int optPinLenLessThanMinLen) {
        this.optPinLenLessThanMinLen = optPinLenLessThanMinLen;
    }

    public int getOptPinLenGreaterThanMaxLen() {
        return optPinLenGreaterThanMaxLen;
    }

    public void setOptPinLenGreaterThanMaxLen(int optPinLenGreaterThanMaxLen) {
        this.optPinLenGreaterThanMaxLen = optPinLenGreaterThanMaxLen;
    }

    public int getOptBehaviorOfBackspace() {
        return optBehaviorOfBackspace;
    }

    public void setOptBehaviorOfBackspace(int optBehaviorOfBackspace) {
        this.optBehaviorOfBackspace = optBehaviorOfBackspace;
    }

    public boolean isConsiderTimeoutAsBypass() {
        return isConsiderTimeoutAsBypass;
    }

    public void setConsiderTimeoutAsBypass(boolean considerTimeoutAsBypass) {
        isConsiderTimeoutAsBypass = considerTimeoutAsBypass;
    }

    public boolean isBeepWhenPressKey() {
        return isBeepWhenPressKey;
    }

    public void setBeepWhenPressKey(boolean beepWhenPressKey) {
        isBeepWhenPressKey = beepWhenPressKey;
    }
}
