package com.jaltedex.service.standin;

import android.os.Bundle;
import com.jaltedex.service.aidl.device.IDevice;
import com.jaltedex.service.aidl.device.IUpdateFirmwareListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

/**
 * Stand-in for the POS service's device, which is not part of this project.
 */
public class DeviceStandIn extends IDevice.Stub {
    private final PosServiceStandIn pos;

    DeviceStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    @Override
    public Bundle getVersionInfo() {
        return null;
    }

    @Override
    public Bundle getKernelVersion() {
        return null;
    }

    @Override
    public Bundle getTamperStatus() {
        return null;
    }

    @Override
    public int controlLed(boolean red, boolean green, boolean blue, boolean yellow) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int beep(int freqFlag, int timeMs) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int setDateTime(String dateTime) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public String getDateTime() {
        return null;
    }

    @Override
    public int getBatteryVoltage(byte[] voltage) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int updateFirmware(byte[] data, int len, IUpdateFirmwareListener listener) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int genRandom(int length, byte[] random) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public String getDeviceSn() {
        return null;
    }
}
