package com.jaltedex.sytadex.transaction;

import androidx.annotation.Keep;

/**
 * The CvmType interface for cvm result type.
 */
@Keep
public final class CvmType {
    /**
     * Constants only, never instantiated; online PIN is 0x10 and offline PIN 0x20.
     */
    private CvmType() {

    }
    /** Cardholder Verification Method: online PIN.*/
    public static final int CVM_TYPE_ONLINE_PIN = 0x10;

    /** Cardholder Verification Method: offline PIN.*/
    public static final int CVM_TYPE_OFFLINE_PIN = 0x20;
}
