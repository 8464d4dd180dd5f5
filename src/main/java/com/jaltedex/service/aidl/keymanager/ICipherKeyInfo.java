/*
 * Carries one key across a Binder call as a Parcelable: a key value string with its slot index,
 * type and algorithm codes, a check value with its type code, the index and type of a protection
 * key, and an iksn byte array. The Parcel constructor and CREATOR both fill the object through
 * readFromParcel, which must read the nine fields in exactly the order writeToParcel writes them.
 * The public fields and the getter/setter pairs reach the same state.
 */
package com.jaltedex.service.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Used to describe the cipher key including DUKPT.
 */
@Keep
public class ICipherKeyInfo implements Parcelable {
    public int keyIndex;
    public int keyType;
    public int keyAlg;
    public String cipherKeyValue;

    public int kcvType;
    public String kcv;

    public int indexProtectionKey;
    public int typeProtectionKey;
    public byte[] iksn;        // Initial Key Serial Number

    public ICipherKeyInfo() {
    }

    /**
     * Delegates to readFromParcel, so the read order lives in one place for both this constructor
     * and CREATOR.
     */
    public ICipherKeyInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so this order must match readFromParcel one for one.
        // Moving one write shifts every later read, for example an int would be read where a
        // string length is expected.
        dest.writeInt(keyIndex);
        dest.writeInt(keyType);
        dest.writeInt(keyAlg);
        dest.writeString(cipherKeyValue);
        dest.writeInt(kcvType);
        dest.writeString(kcv);
        dest.writeInt(indexProtectionKey);
        dest.writeInt(typeProtectionKey);
        // A null iksn is written as a length of -1 and createByteArray turns it back into null, so
        // null survives the round trip.
        dest.writeByteArray(iksn);
    }

    public void readFromParcel(Parcel in) {
        keyIndex = in.readInt();
        keyType = in.readInt();
        keyAlg = in.readInt();
        cipherKeyValue = in.readString();
        kcvType = in.readInt();
        kcv = in.readString();
        indexProtectionKey = in.readInt();
        typeProtectionKey = in.readInt();
        iksn = in.createByteArray();
    }

    public static final Parcelable.Creator<ICipherKeyInfo> CREATOR = new Parcelable.Creator<ICipherKeyInfo>() {
        @Override
        public ICipherKeyInfo createFromParcel(Parcel in) {
            return new ICipherKeyInfo(in);
        }

        @Override
        public ICipherKeyInfo[] newArray(int size) {
            return new ICipherKeyInfo[size];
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

    public String getCipherKeyValue() {
        return cipherKeyValue;
    }

    public void setCipherKeyValue(String cipherKeyValue) {
        this.cipherKeyValue = cipherKeyValue;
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

    public int getIndexProtectionKey() {
        return indexProtectionKey;
    }

    public void setIndexProtectionKey(int indexProtectionKey) {
        this.indexProtectionKey = indexProtectionKey;
    }

    public int getTypeProtectionKey() {
        return typeProtectionKey;
    }

    public void setTypeProtectionKey(int typeProtectionKey) {
        this.typeProtectionKey = typeProtectionKey;
    }

    public byte[] getIksn() {
        return iksn;
    }

    /**
     * Stores the caller's array reference, not a copy, so later changes to that array show up
     * here.
     */
    public void setIksn(byte[] iksn) {
        this.iksn = iksn;
    }
}
