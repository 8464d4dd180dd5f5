package com.jaltedex.sytadex.device;

/**
 * 升级固件进度回调接口
 */
public interface UpdateFirmwareListener {

    /**
     * 固件升级进度回调
     *
     * @param progress 进度(百分比)
     */
    void callBack(int progress);
}
