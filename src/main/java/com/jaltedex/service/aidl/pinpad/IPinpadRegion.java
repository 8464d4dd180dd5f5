/*
 * Holds the on-screen layout of a pinpad, made of a keyboard region plus lists of function and
 * number key regions, and carries it across processes as a Parcelable for IPinpad.startPinInput.
 * writeToParcel and readFromParcel must handle the three fields in the same order.
 */
package com.jaltedex.service.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IPinpadRegion implements Parcelable {
    /**
     * Rebuilds an instance through the Parcel constructor, which reads the fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<IPinpadRegion> CREATOR = new Parcelable.Creator<IPinpadRegion>() {
        @Override // android.os.Parcelable.Creator
        public IPinpadRegion createFromParcel(Parcel source) {
            return new IPinpadRegion(source);
        }

        @Override // android.os.Parcelable.Creator
        public IPinpadRegion[] newArray(int size) {
            return new IPinpadRegion[size];
        }
    };
    private List<IKeyRegion> mFuncKeyList;
    private IKeyRegion mKeyboardRegion;
    private List<IKeyRegion> mNumKeyList;

    public IKeyRegion getKeyboardRegion() {
        return this.mKeyboardRegion;
    }

    public void setKeyboardRegion(IKeyRegion keyboardRegion) {
        this.mKeyboardRegion = keyboardRegion;
    }

    public List<IKeyRegion> getFuncKeyList() {
        return this.mFuncKeyList;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public void setFuncKeyList(List<IKeyRegion> funcKeyList) {
        this.mFuncKeyList = funcKeyList;
    }

    public List<IKeyRegion> getNumKeyList() {
        return this.mNumKeyList;
    }

    public void setNumKeyList(List<IKeyRegion> numKeyList) {
        this.mNumKeyList = numKeyList;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The single region is written with its class name, while the lists are written as typed
        // lists without per-item class names; a null list is written as a -1 count.
        dest.writeParcelable(this.mKeyboardRegion, flags);
        dest.writeTypedList(this.mFuncKeyList);
        dest.writeTypedList(this.mNumKeyList);
    }

    public void readFromParcel(Parcel source) {
        // The IKeyRegion class loader lets the class name recorded by writeParcelable be resolved.
        // createTypedArrayList returns null for a list written as null, so null lists survive the
        // round trip.
        this.mKeyboardRegion = source.readParcelable(IKeyRegion.class.getClassLoader());
        this.mFuncKeyList = source.createTypedArrayList(IKeyRegion.CREATOR);
        this.mNumKeyList = source.createTypedArrayList(IKeyRegion.CREATOR);
    }

    public IPinpadRegion() {
    }

    public IPinpadRegion(Parcel in) {
        readFromParcel(in);
    }
}
