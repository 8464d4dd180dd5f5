package com.jaltedex.sytadex.Impl;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.service.aidl.device.IDevice;
import com.jaltedex.service.aidl.device.IUpdateFirmwareListener;
import com.jaltedex.sytadex.JalteDexException;
import com.jaltedex.sytadex.JalteDexSdk;
import com.jaltedex.sytadex.device.Device;
import com.jaltedex.sytadex.device.UpdateFirmwareListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * DeviceImpl class<br/>
 *
 */

public class DeviceImpl implements Device {

    private static IServiceManager iServiceManager;
    private static DeviceImpl instance;
    /**
     * Overwritten on every getInstance call, so it holds the application context of the most
     * recently passed Context.
     */
    private static Context context = null;

    /**
     * Lazily creates the single instance under the class lock. The passed Context replaces any
     * earlier one even when the instance already exists.
     */
    public static DeviceImpl getInstance(Context cxt) {
        synchronized (DeviceImpl.class) {
            context = cxt == null ? null : cxt.getApplicationContext();
            if (instance == null) {
                instance = new DeviceImpl();
            }
            iServiceManager = JalteDexSdk.getServiceManager();
        }
        return instance;
    }

    /**
     * Get the version information of the device
     *
     * @return version information, including the SDK version under "sdk_p";
     *         null if the service returns no information
     *
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public Map<String, String> getVersionInfo() throws JalteDexException {
        Map<String, String> map = new HashMap<>();
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            Bundle bundle = iDevice.getVersionInfo();
            if (bundle == null) {
                return null;
            }

            /*
            增加SDK版本号
             */
            bundle.putString("sdk_p", "WiseSdk_P_1.19_00a_23081701");

            // Every value is cast to String, so the service Bundle is expected to hold only string
            // values.
            for (String key : bundle.keySet()) {
                map.put(key, (String) bundle.get(key));
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
        return map;
    }

    /**
     * Get the kernel version of the device
     *
     * @return Map<String,String> kernel version; null if the service returns no information
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public Map<String, String> getKernelVersion() throws JalteDexException {
        Map<String, String> map = new HashMap<>();
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            Bundle bundle = iDevice.getKernelVersion();
            if(bundle == null){
                return null;
            }
            for (String key : bundle.keySet()) {
                map.put(key, (String) bundle.get(key));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
        return map;
    }

    /**
     * Get the Tamper Status information
     *
     * @return tamper Status information; null if the service returns no information
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public Map<String, Integer> getTamperStatus() throws JalteDexException {

        Map<String, Integer> map = new HashMap<>();
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }

            Bundle bundle = iDevice.getTamperStatus();
            if(bundle == null) {
                return null;
            }

            for (String key : bundle.keySet()) {
                // Bundle.getInt yields 0 for a value that is not an int.
                map.put(key, bundle.getInt(key));
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
        return map;
    }

    /**
     * Control LED indicator light status
     *
     * @param red:    "Red status：true-on  false-off"
     * @param yellow: "Yellow status：true-on  false-off"
     * @param green:  "Green status：true-on  false-off"
     * @param blue:   "Blue status：true-on  false-off"
     * @return     result of the service
     *          7102: service connect failed
     */
    @Override
    public int controlLed(boolean red, boolean yellow, boolean green, boolean blue) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ret = iDevice.controlLed(red, yellow, green, blue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Buzzing call.<br/>
     *
     * @param freqFlag: frequency flag
     * @param timeMs:   time（millisecond）
     * @return result of the service
     *              7102: service connect failed
     */
    @Override
    public int beep(int freqFlag, int timeMs) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ret = iDevice.beep(freqFlag, timeMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This function is used to set terminal time
     *
     * @param dateTime : terminal time
     * @return result of the service
     *              7031: dateTime is null
     *              7102: service connect failed
     */
    @Override
    public int setDateTime(String dateTime) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            if (dateTime == null) {
                return JalteDexErrorCode.ERR_SVR_INVALID_PARAMETER;
            }
            ret = iDevice.setDateTime(dateTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Get terminal time
     *
     * @return String
     *              terminal time
     *
     * @throws JalteDexException
     *              7102: service connect failed
     */
    @Override
    public String getDateTime() throws JalteDexException {
        String dateTime = null;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            dateTime = iDevice.getDateTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
        return dateTime;
    }

    /**
     * Obtain battery voltage
     *
     * @param voltage: receives the battery voltage
     * @return result of the service
     *              7101: voltage is null
     *              7102: service connect failed
     */
    @Override
    public int getBatteryVoltage(byte[] voltage) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            if (voltage == null) {
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }
            ret = iDevice.getBatteryVoltage(voltage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }



    /**
     * This function is used to upgrade the firmware.
     *
     * @param data:                   firmware data
     * @param len:                    firmware length
     * @param updateFirmwareListener: callback method
     * @return   result of the service
     *              7102: service connect failed
     */
    @Override
    public int updateFirmware(final byte[] data, final int len, final UpdateFirmwareListener updateFirmwareListener)
    {
        int ret = -1;
        try
        {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if(serviceManager == null)
            {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null)
            {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            ret = iDevice.updateFirmware(data,len, new IUpdateFirmwareListener.Stub() {
                @Override
                public void callBack(int progress) throws RemoteException {
                    updateFirmwareListener.callBack(progress);
                }
            });
        }catch(RemoteException e)
        {
            e.printStackTrace();
        }
        return ret;
    }



    /**
     * This function is used to generate a random number
     *
     * @param length: random number length
     * @param random: output random number
     *
     * @return result of the service
     *              7101: random is null
     *              7102: service connect failed
     */
    @Override
    public int genRandom(int length, byte[] random) {
        int ret = -1;
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                return JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED;
            }
            if (random == null) {
                return JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER;
            }
            ret = iDevice.genRandom(length, random);
        } catch (RemoteException e) {
            e.printStackTrace(); }
        return ret;
    }

    /**
     * This function is used to get device SN
     *
     * @return String: device SN
     *
     * @throws JalteDexException 7102: service connect failed
     */
    @Override
    public String getDeviceSn() throws JalteDexException {
        try {
            IServiceManager serviceManager = JalteDexSdk.getServiceManager();
            if (serviceManager == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            return iDevice.getDeviceSn();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new JalteDexException(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
        }
    }

}
