/*
 * Parcelable reply describing one key: whether it exists, its check value bytes, its length and
 * its algorithm code, written and read in the same fixed order of one byte, one byte array and two
 * ints.
 */
package com.jaltedex.service.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

public class IKeyInfoResponse implements Parcelable   {
    public boolean isExist;
    public byte[] kcv;
    public int keyLen;
    public int algType;
    /**
     * Leaves isExist false, kcv null and both ints 0.
     */
    public IKeyInfoResponse() {
    }

    public IKeyInfoResponse(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isExist ? 1 : 0));
        dest.writeByteArray(kcv);
        dest.writeInt(keyLen);
        dest.writeInt(algType);
    }

    public void readFromParcel(Parcel in) {
        // Any non-zero byte reads as true, so only 0 gives false.
        isExist = in.readByte() != 0;
        // Returns null if a null kcv was written.
        kcv = in.createByteArray();
        keyLen = in.readInt();
        algType = in.readInt();
    }

    public static final Parcelable.Creator<IKeyInfoResponse> CREATOR = new Parcelable.Creator<IKeyInfoResponse>() {
        @Override
        public IKeyInfoResponse createFromParcel(Parcel in) {
            return new IKeyInfoResponse(in);
        }

        @Override
        public IKeyInfoResponse[] newArray(int size) {
            return new IKeyInfoResponse[size];
        }
    };

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public byte[] getKcv() {
        return kcv;
    }

    public void setKcv(byte[] kcv) {
        this.kcv = kcv;
    }

    public int getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(int keyLen) {
        this.keyLen = keyLen;
    }

    public int getAlgType() {
        return algType;
    }

    public void setAlgType(int algType) {
        this.algType = algType;
    }
}
