/*
 * Holds the data from a contactless card read, as seven byte arrays and two ints, type and
 * subType, and flattens it for Binder. writeToParcel writes the arrays and then the ints in one
 * fixed order, readFromParcel reads them back in that order, and CREATOR builds an instance from a
 * Parcel.
 */
package com.jaltedex.service.aidl.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 非接卡数据. Filled by the card reader service and parceled back to the caller.
 */
public class IRfCardResponse implements Parcelable {
    /**
     * Arrays are stored by reference; the setters and getters below neither copy nor check length.
     */
    public byte[] ATQA;
    public byte[] ATQB;
    public byte[] ATS;
    public byte[] ATTRIBResp;
    public byte[] PUPI;
    public byte[] SAK;
    public byte[] UID;
    public int type;
    public int subType;

    /**
     * A fresh instance has all arrays null, which writeByteArray sends as length -1.
     */
    public IRfCardResponse() {
    }

    public IRfCardResponse(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each array goes as its length and then its bytes; for example, a 4-byte UID becomes the
        // int 4 followed by 4 bytes.
        dest.writeByteArray(ATQA);
        dest.writeByteArray(ATQB);
        dest.writeByteArray(ATS);
        dest.writeByteArray(ATTRIBResp);
        dest.writeByteArray(PUPI);
        dest.writeByteArray(SAK);
        dest.writeByteArray(UID);
        // The ints come after all seven arrays, so readFromParcel must read them last.
        dest.writeInt(type);
        dest.writeInt(subType);
    }

    /**
     * Must read in the same order as writeToParcel. A null array comes back as null.
     */
    public void readFromParcel(Parcel in) {
        // createByteArray allocates a new array of the sent length, so the result never shares
        // storage with the sender's array.
        ATQA = in.createByteArray();
        ATQB = in.createByteArray();
        ATS = in.createByteArray();
        ATTRIBResp = in.createByteArray();
        PUPI = in.createByteArray();
        SAK = in.createByteArray();
        UID = in.createByteArray();
        type = in.readInt();
        subType = in.readInt();
    }

    public static final Parcelable.Creator<IRfCardResponse> CREATOR = new Parcelable.Creator<IRfCardResponse>() {
        @Override
        public IRfCardResponse createFromParcel(Parcel in) {
            return new IRfCardResponse(in);
        }

        @Override
        public IRfCardResponse[] newArray(int size) {
            return new IRfCardResponse[size];
        }
    };

    /**
     * Returns the stored array itself; writing into it changes this object.
     */
    public byte[] getATQA() {
        return ATQA;
    }

    public void setATQA(byte[] ATQA) {
        this.ATQA = ATQA;
    }

    public byte[] getATQB() {
        return ATQB;
    }

    public void setATQB(byte[] ATQB) {
        this.ATQB = ATQB;
    }

    public byte[] getATS() {
        return ATS;
    }

    public void setATS(byte[] ATS) {
        this.ATS = ATS;
    }

    public byte[] getATTRIBResp() {
        return ATTRIBResp;
    }

    public void setATTRIBResp(byte[] ATTRIBResp) {
        this.ATTRIBResp = ATTRIBResp;
    }

    public byte[] getPUPI() {
        return PUPI;
    }

    public void setPUPI(byte[] PUPI) {
        this.PUPI = PUPI;
    }

    public byte[] getSAK() {
        return SAK;
    }

    public void setSAK(byte[] SAK) {
        this.SAK = SAK;
    }

    public byte[] getUID() {
        return UID;
    }

    public void setUID(byte[] UID) {
        this.UID = UID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
