/*
 * Keeps AppServiceApplication's static device-service handle in step with the binding. On connect
 * it wraps the binder, stores it, registers a fresh Binder as callback and caches the service
 * version. On disconnect it clears the handle and asks AppServiceApplication to bind again.
 */
package com.jaltedex.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.wisedevice.service.aidl.IDeviceServiceManager;
import com.jaltedex.service.util.LogHelper;

public final class DeviceServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogHelper.printLog(Log.VERBOSE, "SEC_LOG", "device service is connected");
        AppServiceApplication.setDeviceService(IDeviceServiceManager.Stub.asInterface(service));//建立链接，并把IBinder实体转化成接口对象
        try {
            // The stored handle is read back rather than a local, so register and getVersion act
            // on whatever setDeviceService kept; a RemoteException from register skips the version
            // read and leaves deviceSvrVersion unchanged.
            if (AppServiceApplication.getDeviceService() != null) {
                Binder callback = new Binder();
                AppServiceApplication.getDeviceService().register(null, callback);
                AppServiceApplication.deviceSvrVersion = AppServiceApplication.getDeviceService().getVersion();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当连接断开时由Android系统回调
     * @param name 组件名
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogHelper.printLog(Log.VERBOSE, "SEC_LOG", "device service is Disconnected");
        // Cleared before rebinding, so getDeviceService returns null until the next
        // onServiceConnected stores a new handle.
        AppServiceApplication.setDeviceService(null);
        AppServiceApplication.bindPosServer();
    }
}
