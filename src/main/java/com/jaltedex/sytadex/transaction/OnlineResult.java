package com.jaltedex.sytadex.transaction;

/**
 * online result to set online process result.
 */
public class OnlineResult {

    /**
     * Constants only; success is 0 and failure 1.
     */
    private OnlineResult() {
    }

    /**
     * 联机成功
     */
    public static final int ONLINE_RESULT_SUCCESS = 0;

    /**
     * 联机失败
     */
    public static final int ONLINE_RESULT_FAILED = 1;
}
