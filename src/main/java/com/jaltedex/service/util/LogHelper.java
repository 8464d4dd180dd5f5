package com.jaltedex.service.util;

import android.util.Log;

/**
 * 日志输出
 */
public final class LogHelper {
    private LogHelper() {
    }

    /**
     * Writes one line to the Android log at the given priority, such as Log.VERBOSE.
     */
    public static void printLog(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
