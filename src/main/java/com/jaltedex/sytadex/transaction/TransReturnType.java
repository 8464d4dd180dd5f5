/*
 * Lists the int codes for how a transaction run ends, delivered as the returnType argument of
 * TransProcessListener.onTransReturn. Values run from 3 to 11, with no 1 or 2, so they cannot
 * serve as zero-based indexes.
 */
package com.jaltedex.sytadex.transaction;

/**
 * 交易过程结束的返回结果类型
 *
 */
public class TransReturnType {

    /**
     * The private constructor means the class only carries constants and cannot be instantiated.
     */
    private TransReturnType() {
    }

    /**
     * 需要联机交易
     */
    public static final int RETURN_ONLINE_REQUEST = 3;

    /**
     * 交易被终止
     */
    public static final int RETURN_TRANS_TERMINATED = 4;

    /**
     * 脱机交易批准
     */
    public static final int RETURN_OFFLINE_APPROVED = 5;

    /**
     * 脱机交易拒绝
     */
    public static final int RETURN_OFFLINE_DECLINED = 6;

    /**
     * 当前返回为交互点 {@link TransProcess#setInteractionPoints(byte[], int)}
     */
    public static final int RETURN_INTERACTION_POINT = 7;

    /**
     * 联机交易批准
     */
    public static final int RETURN_ONLINE_APPROVED = 8;

    /**
     * 联机交易拒绝
     */
    public static final int RETURN_ONLINE_DECLINED = 9;

    /**
     * Mag success int.
     */
    public static final int RETURN_MSR_SUCCESS = 10;

    /**
     * DECLINED BY GAC2
     */
    public static final int RETURN_GAC2_DECLINED = 11;
}
