package com.jaltedex.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.wisedevice.service.aidl.IDeviceServiceManager;

/**
 * The service app's Application: keeps the context, binds the device service and starts the
 * thread that turns tamper and card interrupts into broadcasts.
 */
public class AppServiceApplication extends Application {
    /**
     * The device service is bound by its component, since bindService needs an explicit intent.
     */
    public static final ComponentName DEVICE_SERVICE =
            new ComponentName("com.wisedevice.service", "com.wisedevice.service.DeviceService");

    private static Context context;

    private static IDeviceServiceManager deviceService;

    public static String deviceSvrVersion;

    public static Context getContext() {
        return context;
    }

    public static IDeviceServiceManager getDeviceService() {
        return deviceService;
    }

    public static void setDeviceService(IDeviceServiceManager service) {
        deviceService = service;
    }

    /**
     * Starts a bind to the device service; DeviceServiceConnection receives it.
     */
    public static void bindPosServer() {
        Intent intent = new Intent();
        intent.setComponent(DEVICE_SERVICE);
        context.bindService(intent, new DeviceServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        bindPosServer();
        new Thread(new TamperEventRunnable(this)).start();
    }
}
