package com.jaltedex.sytadex.pinpad;

import java.util.List;

/**
 * Layout of the app's PIN pad screen: the keyboard area, the function keys and the ten digit
 * keys.
 */
public class PinpadRegion {

    private KeyRegion keyboardRegion;
    private List<KeyRegion> funcKeyList;
    private List<KeyRegion> numKeyList;

    public PinpadRegion() {
    }

    public KeyRegion getKeyboardRegion() {
        return keyboardRegion;
    }

    public void setKeyboardRegion(KeyRegion keyboardRegion) {
        this.keyboardRegion = keyboardRegion;
    }

    public List<KeyRegion> getFuncKeyList() {
        return funcKeyList;
    }

    public void setFuncKeyList(List<KeyRegion> funcKeyList) {
        this.funcKeyList = funcKeyList;
    }

    public List<KeyRegion> getNumKeyList() {
        return numKeyList;
    }

    public void setNumKeyList(List<KeyRegion> numKeyList) {
        this.numKeyList = numKeyList;
    }
}
