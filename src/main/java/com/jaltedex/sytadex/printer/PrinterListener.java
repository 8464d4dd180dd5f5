package com.jaltedex.sytadex.printer;

/**
 * 打印监听器
 */
public interface PrinterListener {

    /**
     * 上报
     *
     * @param event <br>
     *              {@link PrinterEvent#PRINTER_RESUME}
     *              {@link PrinterEvent#PRINTER_START}
     */
    void onReport(int event);

    /**
     * 错误
     *
     * @param error <br>
     *              {@link ErrCode#ERROR_PERMISSION_DENIED}
     *              {@link ErrCode#ERROR_CALLBACK_EXCEPTION}
     *              {@link ErrCode#ERROR_INSTALLEXCEPTION}
     *              {@link ErrCode#ERROR_COMMUNICATE}
     *              {@link ErrCode#ERROR_DEVICE}
     */
    void onError(int error);

    /**
     * 结束
     */
    void onFinish();
}
