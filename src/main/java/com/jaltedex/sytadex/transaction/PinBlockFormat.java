package com.jaltedex.sytadex.transaction;

/**
 * Pin block formats.
 */
public final class PinBlockFormat {

    /**
     * Each code is the ISO 9564 format number plus one, e.g. format 3 is 0x04; BANCOMAT stands
     * apart at 0x10.
     */
    private PinBlockFormat() {
    }

    /**
     * PinBlock ISO9564 格式0
     */
    public static final byte FORMAT_ISO9564_0 = 0x01;

    /**
     * PinBlock ISO9564 格式1
     */
    public static final byte FORMAT_ISO9564_1 = 0x02;

    /**
     * PinBlock ISO9564 格式3
     */
    public static final byte FORMAT_ISO9564_3 = 0x04;

    /**
     * PinBlock ISO9564 格式4
     */
    public static final byte FORMAT_ISO9564_4 = 0x05;

    /**
     * pinBlock意大利BANCOMAT格式
     */
    public static final byte FORMAT_BANCOMAT_TRACK3 = 0x10;
}
