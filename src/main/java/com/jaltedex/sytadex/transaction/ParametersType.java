package com.jaltedex.sytadex.transaction;

/**
 * The enum ParametersType.
 */
public final class ParametersType {

    /**
     * Ids 1 to 6 match the flag numbers deleteAllParameters documents; 7, the exception list,
     * appears only for getParameters.
     */
    private ParametersType() {
    }

    /**
     * Term parameter.
     */
    public static final int PARAM_TYPE_TERM_DEFAULT = 0x01;

    /**
     * AID set parameter.
     */
    public static final int PARAM_TYPE_AID = 0x02;

    /**
     * CAPK parameter.
     */
    public static final int PARAM_TYPE_CAPK = 0x03;

    /**
     * VISA DRL parameter.
     */
    public static final int PARAM_TYPE_VISA_DRL = 0x04;

    /**
     *  AMEX DRL parameter.
     */
    public static final int PARAM_TYPE_AMEX_DRL = 0x05;

    /**
     *  CRL parameter.
     */
    public static final int PARAM_TYPE_CRL = 0x06;

    /**
     * EXCEPTION EXCEPTION_LIST parameter.
     */
    public static final int PARAM_TYPE_EXCEPTION_LIST = 0x07;
}
