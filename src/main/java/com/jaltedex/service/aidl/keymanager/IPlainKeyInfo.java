/*
 * Parcelable carrying a key given as a plain value string, with its slot index, type and algorithm
 * codes, a check value and its type code, and an iksn byte array. Its wire layout is that of
 * ICipherKeyInfo without the two protection-key ints, so a parcel written by one class does not
 * line up with the other's reader. CREATOR and the Parcel constructor both go through
 * readFromParcel.
 */
package com.jaltedex.service.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used to describe the plain key.
 */
public class IPlainKeyInfo implements Parcelable {
    /**
     * Index of the key slot the key value is stored in.
     */
    public int keyIndex;

    /**
     * The current key type.
     */
    public int keyType;

    /**
     * The current key algorithm.
     */
    public int keyAlg;

    /**
     * The plain key value.
     */
    public String keyValue;

    /**
     * kcv is a String here, sent with writeString, while IKeyInfoResponse carries kcv as a byte
     * array.
     */
    public int kcvType;
    public String kcv;

    /**
     * The IKSN used to derive the DUKPT key.
     */
    public byte[] iksn;

    /**
     * Leaves the ints at 0 and the string and array fields null.
     */
    public IPlainKeyInfo() {
    }

    public IPlainKeyInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values go out in a fixed order that readFromParcel must mirror exactly.
        dest.writeInt(keyIndex);
        dest.writeInt(keyType);
        dest.writeInt(keyAlg);
        dest.writeString(keyValue);
        dest.writeInt(kcvType);
        dest.writeString(kcv);
        // A null iksn is written as length -1 and read back as null by createByteArray.
        dest.writeByteArray(iksn);
    }

    public void readFromParcel(Parcel in) {
        keyIndex = in.readInt();
        keyType = in.readInt();
        keyAlg = in.readInt();
        keyValue = in.readString();
        kcvType = in.readInt();
        kcv = in.readString();
        iksn = in.createByteArray();
    }

    public static final Parcelable.Creator<IPlainKeyInfo> CREATOR = new Parcelable.Creator<IPlainKeyInfo>() {
        @Override
        public IPlainKeyInfo createFromParcel(Parcel in) {
            return new IPlainKeyInfo(in);
        }

        @Override
        public IPlainKeyInfo[] newArray(int size) {
            return new IPlainKeyInfo[size];
        }
    };

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyAlg() {
        return keyAlg;
    }

    public void setKeyAlg(int keyAlg) {
        this.keyAlg = keyAlg;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public int getKcvType() {
        return kcvType;
    }

    public void setKcvType(int kcvType) {
        this.kcvType = kcvType;
    }

    public String getKcv() {
        return kcv;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public byte[] getIksn() {
        return iksn;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setIksn(byte[] iksn) {
        this.iksn = iksn;
    }
}
