/*
 * Holds options for starting a transaction and passes them between processes as a Parcelable. They
 * are a wait limit in milliseconds, four flags and a card type. writeToParcel and readFromParcel
 * use a fixed layout: an int, four single bytes, then an int. The two methods must change
 * together, or every field after a mismatch is read from the wrong position. A new instance waits
 * 60000 ms (60 seconds), has all flags false and card type 0.
 */
package com.jaltedex.service.aidl.transaction;

import android.os.Parcel;
import android.os.Parcelable;

public class ITransOption implements Parcelable {
    private int maxWaitingMs = 60000;
    private boolean isForceOnline = false;
    private boolean skipPinVerification = false;
    private boolean isSeePhoneStartTransAgain = false;//是否弹框继续交易
    private boolean waitCardBeforeTransaction = false;
    private int cardType = 0;

    public ITransOption() {
    }

    /**
     * Used by CREATOR; fills every field from the parcel in the order writeToParcel wrote them.
     */
    public ITransOption(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<ITransOption> CREATOR = new Creator<ITransOption>() {
        @Override
        public ITransOption createFromParcel(Parcel in) {
            return new ITransOption(in);
        }

        @Override
        public ITransOption[] newArray(int size) {
            return new ITransOption[size];
        }
    };

    /**
     * Zero, because the object holds only ints and booleans and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxWaitingMs);
        dest.writeByte((byte) (this.isForceOnline ? 1 : 0));
        dest.writeByte((byte) (this.skipPinVerification ? 1 : 0));
        dest.writeByte((byte) (this.isSeePhoneStartTransAgain ? 1 : 0));
        dest.writeByte((byte) (this.waitCardBeforeTransaction ? 1 : 0));
        dest.writeInt(this.cardType);
    }

    /**
     * Public, so an existing instance can be refilled from a parcel. Any nonzero byte reads as
     * true. The read order must match writeToParcel exactly.
     */
    public void readFromParcel(Parcel in) {
        this.maxWaitingMs = in.readInt();
        this.isForceOnline = in.readByte() != 0;
        this.skipPinVerification = in.readByte() != 0;
        this.isSeePhoneStartTransAgain = in.readByte() != 0;
        this.waitCardBeforeTransaction = in.readByte() != 0;
        this.cardType = in.readInt();
    }


    public int getMaxWaitingMs() {
        return maxWaitingMs;
    }

    /**
     * Stored as given, with no range check; zero or negative values pass through unchanged.
     */
    public void setMaxWaitingMs(int maxWaitingMs) {
        this.maxWaitingMs = maxWaitingMs;
    }

    public boolean isForceOnline() {
        return isForceOnline;
    }

    public void setForceOnline(boolean forceOnline) {
        isForceOnline = forceOnline;
    }

    public boolean isSkipPinVerification() {
        return skipPinVerification;
    }

    public void setSkipPinVerification(boolean skipPinVerification) {
        this.skipPinVerification = skipPinVerification;
    }

    public boolean isSeePhoneStartTransAgain() {
        return isSeePhoneStartTransAgain;
    }

    public void setSeePhoneStartTransAgain(boolean seePhoneStartTransAgain) {
        isSeePhoneStartTransAgain = seePhoneStartTransAgain;
    }

    public boolean isWaitCardBeforeTransaction() {
        return waitCardBeforeTransaction;
    }

    public void setWaitCardBeforeTransaction(boolean waitCardBeforeTransaction) {
        this.waitCardBeforeTransaction = waitCardBeforeTransaction;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
