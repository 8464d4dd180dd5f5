/*
 * Describes one key rectangle of an on-screen PIN pad by its four edges and a key kind; the
 * constructor sets every field at once, and the setters can change any of them afterwards.
 */
package com.jaltedex.sytadex.pinpad;

/**
 * One key area on the app's PIN pad screen: the rectangle's edges and the kind of key.
 */
public class KeyRegion {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private int keyRegionType;

    /**
     * Edges are stored as given: nothing checks that left is less than right or top less than
     * bottom, or limits the type value.
     */
    public KeyRegion(int left, int top, int right, int bottom, int keyRegionType) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.keyRegionType = keyRegionType;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getKeyRegionType() {
        return keyRegionType;
    }

    public void setKeyRegionType(int keyRegionType) {
        this.keyRegionType = keyRegionType;
    }
}
