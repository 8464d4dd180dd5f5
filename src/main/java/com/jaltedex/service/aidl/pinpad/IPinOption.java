/*
 * Parcelable set of PIN entry settings: a waiting time, a cache time, minimum and maximum PIN
 * length, and several int option codes and boolean flags. Defaults are 30 and 30 seconds, lengths
 * 4 to 12, option codes 0 and flags false. Setters store values unchecked, and only
 * getMaxWaitingSeconds corrects a negative value. writeToParcel and readFromParcel move all
 * thirteen values in one fixed order.
 */
package com.jaltedex.service.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PINPAD Options
 */
public class IPinOption implements Parcelable {

    /**
     * Default 30. A negative value is replaced by 30 only when getMaxWaitingSeconds is called.
     */
    private int maxWaitingSeconds = 30;
    private int pinCacheSeconds = 30;
    /**
     * MIN_PIN_LENGTH and MAX_PIN_LENGTH are declared below, but they are static compile-time
     * constants, so they are set before this instance initializer runs.
     */
    private int minPinLength = MIN_PIN_LENGTH;
    private int maxPinLength = MAX_PIN_LENGTH;

    // 密码棋盘键盘上的数字是否随机排序
    // false：非随机，true：随机
    private boolean isRandomKeyPad;


    // 1:  0长度密码输入界面显示"无密码"但确认按钮灰化</br>
    // 2:  0长度密码输入界面显示"无密码"且确认按钮可用</br>
    // 0:  0长度密码输入界面显示""且确认按钮可用</br>
    private int optZeroPinLen = 0;

    // Clear键表示结束输入,1:是，0:否
    private int considerClearKeyAsCancel = 0;

    // 用户点击取消，是否返回bypass（跳过密码）
    private boolean isConsiderCancelAsBypass = false;

    // 长度小于密码最小长度，再按确定的处理</br>
    //  0：返回错误(ERR_INVALID_PIN_LEN)</br>
    //  1：进入输入界面</br>
    private int optPinLenLessThanMinLen = 0;

    // 长度大于密码最大长度时，点确定键的处理方式
    private int optPinLenGreaterThanMaxLen = 0;

    // 退格键所处的状态</br>
    //  0：从键盘移除</br>
    //  1：开启</br>
    //  2：禁用</br>
    private int optBehaviorOfBackspace = 0;

    // 用户在输入界面不输入数据，超时是否被当作Bypass
    //  true:是</br>
    //  false:否</br>
    private boolean isConsiderTimeoutAsBypass = false;

    // 按下按键时是否蜂鸣.
    private boolean isBeepWhenPressKey = false;

    /**
     * Used only as the starting bounds. setMinPinLength and setMaxPinLength accept any value, so a
     * minimum of 6 with a maximum of 4 is stored as given.
     */
    private final static int MIN_PIN_LENGTH = 4;
    private final static int MAX_PIN_LENGTH = 12;

    /**
     * Keeps all the field defaults listed above.
     */
    public IPinOption() {
    }

    /**
     * readFromParcel overwrites every field, so none of the field defaults survive this
     * constructor.
     */
    public IPinOption(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Corrects and stores: after setMaxWaitingSeconds(-5) this returns 30, and the field itself
     * becomes 30. Zero is not negative and is returned as 0.
     */
    public int getMaxWaitingSeconds() {
        if (maxWaitingSeconds < 0)
            maxWaitingSeconds = 30;
        return maxWaitingSeconds;
    }

    /**
     * Stores any value, including negative ones; the check lives in the getter.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the field, not the getter, so a negative waiting time goes out as is unless the
        // getter ran first. Thirteen values are written in an order readFromParcel must match
        // exactly.
        dest.writeInt(maxWaitingSeconds);
        dest.writeInt(pinCacheSeconds);
        dest.writeInt(minPinLength);
        dest.writeInt(maxPinLength);
        // Booleans travel as one byte, 1 or 0.
        dest.writeByte((byte) (isRandomKeyPad ? 1 : 0));
        dest.writeInt(optZeroPinLen);
        dest.writeInt(considerClearKeyAsCancel);
        dest.writeByte((byte) (isConsiderCancelAsBypass ? 1 : 0));
        dest.writeInt(optPinLenLessThanMinLen);
        dest.writeInt(optPinLenGreaterThanMaxLen);
        dest.writeInt(optBehaviorOfBackspace);
        dest.writeByte((byte) (isConsiderTimeoutAsBypass ? 1 : 0));
        dest.writeByte((byte) (isBeepWhenPressKey ? 1 : 0));
    }

    public void readFromParcel(Parcel in) {
        // Reads back in the same order, and any non-zero byte becomes true for the four boolean
        // flags.
        maxWaitingSeconds = in.readInt();
        pinCacheSeconds = in.readInt();
        minPinLength = in.readInt();
        maxPinLength = in.readInt();
        isRandomKeyPad = in.readByte() != 0;
        optZeroPinLen = in.readInt();
        considerClearKeyAsCancel = in.readInt();
        isConsiderCancelAsBypass = in.readByte() != 0;
        optPinLenLessThanMinLen = in.readInt();
        optPinLenGreaterThanMaxLen = in.readInt();
        optBehaviorOfBackspace = in.readInt();
        isConsiderTimeoutAsBypass = in.readByte() != 0;
        isBeepWhenPressKey = in.readByte() != 0;
    }

    /**
     * Parcel looks up this static field named CREATOR to rebuild instances, and it goes through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<IPinOption> CREATOR = new Parcelable.Creator<IPinOption>() {
        @Override
        public IPinOption createFromParcel(Parcel in) {
            return new IPinOption(in);
        }

        @Override
        public IPinOption[] newArray(int size) {
            return new IPinOption[size];
        }
    };
}
