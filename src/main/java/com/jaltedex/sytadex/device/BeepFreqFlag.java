/*
 * Constants for the freqFlag argument of Device.beep: 0 is normal, 1 is high and 2 is low
 * frequency.
 */
package com.jaltedex.sytadex.device;

/**
 * Beep频率标志
 */
public final class BeepFreqFlag {
    /**
     * Private, so this holder of constants cannot be instantiated.
     */
    private BeepFreqFlag() {
    }

    /**
     * 正常频率
     */
    public static final int BEEP_NORMAL_FREQ = 0;
    /**
     * 高频率
     */
    public static final int BEEP_HIGH_FREQ = 1;
    /**
     * 低频率
     */
    public static final int BEEP_LOW_FREQ = 2;
}
