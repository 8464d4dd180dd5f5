/*
 * Receives the outcome of SDK initialisation: success, or failure with an error code.
 */
package com.jaltedex.sytadex;

public interface InitPosSdkListener {

    /**
     * 服务绑定成功
     */
    void onInitPosSuccess();

    /**
     * 服务绑定失败
     */
    void onInitPosFail(int errCode);
}
