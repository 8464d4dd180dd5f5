/*
 * Describes one rectangular key area as four int edges plus a type code drawn from the
 * KEY_REGION_TYPE_* constants, and marshals it as five ints. The fields can be set through the
 * five-argument constructor, the setters or readFromParcel, and the getters return them unchanged.
 */
package com.jaltedex.service.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APP按键区域信息类
 */

public class IKeyRegion implements Parcelable {
    // 区域类型:键盘密码输入框
    public static final int KEY_REGION_TYPE_KEYBOARD = 0;
    // 区域类型:确定键
    public static final int KEY_REGION_TYPE_ENTER = 1;
    // 区域类型:清除键
    public static final int KEY_REGION_TYPE_CLEAR = 2;
    // 区域类型:退格键
    public static final int KEY_REGION_TYPE_DELETE = 3;
    // 区域类型:取消键
    public static final int KEY_REGION_TYPE_CANCEL = 4;
    // 区域类型：数字按键
    public static final int KEY_REGION_TYPE_NUMBER = 5;
    // 区域类型:自定义1
    public static final int KEY_REGION_TYPE_CUSTOMIZE_1 = 6;
    // 区域类型:自定义2
    public static final int KEY_REGION_TYPE_CUSTOMIZE_2 = 7;
    // 区域无效：该区域不可用，比如不可用的数字按键区域
    public static final int KEY_REGION_TYPE_INVALID = 8;

    /**
     * Edges are stored exactly as given; nothing here checks that left is at most right or top at
     * most bottom.
     */
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    /**
     * Meant to hold one of the type constants 0 to 8, but any int is accepted and passed through
     * the parcel unchanged.
     */
    private int mKeyRegionType;

    /**
     * All fields start at 0, which gives an empty rectangle at the origin whose type equals
     * KEY_REGION_TYPE_KEYBOARD.
     */
    public IKeyRegion() {
    }

    /**
     * Arguments come in the same left, top, right, bottom, type order that the parcel uses.
     */
    public IKeyRegion(int mLeft, int mTop, int mRight, int mBottom, int keyRegionType) {
        this.mLeft = mLeft;
        this.mTop = mTop;
        this.mRight = mRight;
        this.mBottom = mBottom;
        this.mKeyRegionType = keyRegionType;
    }

    public IKeyRegion(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five writes must stay in the order readFromParcel reads them.
        dest.writeInt(mLeft);
        dest.writeInt(mTop);
        dest.writeInt(mRight);
        dest.writeInt(mBottom);
        dest.writeInt(mKeyRegionType);
    }

    public void readFromParcel(Parcel in) {
        mLeft = in.readInt();
        mTop = in.readInt();
        mRight = in.readInt();
        mBottom = in.readInt();
        mKeyRegionType = in.readInt();
    }

    public static final Parcelable.Creator<IKeyRegion> CREATOR = new Parcelable.Creator<IKeyRegion>() {
        @Override
        public IKeyRegion createFromParcel(Parcel in) {
            return new IKeyRegion(in);
        }

        @Override
        public IKeyRegion[] newArray(int size) {
            return new IKeyRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLeft() {
        return mLeft;
    }

    public int getTop() {
        return mTop;
    }

    public int getRight() {
        return mRight;
    }

    public int getBottom() {
        return mBottom;
    }

    public int getKeyRegionType() {
        return mKeyRegionType;
    }

    public void setmLeft(int mLeft) {
        this.mLeft = mLeft;
    }

    public void setmTop(int mTop) {
        this.mTop = mTop;
    }

    public void setmRight(int mRight) {
        this.mRight = mRight;
    }

    public void setmBottom(int mBottom) {
        this.mBottom = mBottom;
    }

    public void setmKeyRegionType(int mKeyRegionType) {
        this.mKeyRegionType = mKeyRegionType;
    }
}
