/*
 * Defines byte codes 0x01 to 0x06 for points in the EMV transaction flow. They are passed as an
 * array to TransProcess.setInteractionPoints and reported back through
 * TransProcessListener.onObtainData.
 */
package com.jaltedex.sytadex.transaction;

/**
 * The type Interaction point.
 */
public final class InteractionPoint {

    /**
     * The private constructor keeps this a holder of constants that is never instantiated.
     */
    private InteractionPoint() {
    }

    /**
     * 预留。此交互为内建交互，请勿设置监听器
     */
    public static final byte IP_AFTER_FINAL_APP_SELECTION = 0x01;

    /**
     * 预留。此交互为内建交互，请勿设置监听器
     */
    public static final byte IP_AFTER_GPO = 0x02;

    /**
     * 在signature verification前，
     * 执行相应的pboc输卡密之后
     */
    public static final byte IP_AFTER_READING_RECORD = 0x03;

    /**
     * 在OfflineProcessRestriction
     */
    public static final byte IP_AFTER_OFFLINE_DATA_AUTH = 0x04;

    /**
     * 在OfflineTermAnalyze
     */
    public static final byte IP_AFTER_PROCESSING_LIMIT = 0x05;

    /**
     * The constant IP_AFTER_TERM_RISK_MANAGE.
     * 预留。此交互为内建交互，请勿设置监听器
     */
    public static final byte IP_AFTER_TERM_RISK_MANAGE = 0x06;
}
