/*
 * Connects the app to a separately installed service found through an intent action, and hands out
 * the SDK's module objects. initPosSdk stores the application context and the listener, resolves
 * the action to exactly one service and binds to it; the shared ServiceConnection then converts
 * the binder to an IServiceManager, registers a new client Binder with it and reports success or
 * failure to the listener. All connection state is static, so every caller shares one context, one
 * listener and one service manager. After a disconnect the connection binds again on its own, and
 * getServiceManager also binds again whenever no manager is held.
 */
package com.jaltedex.sytadex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.jaltedex.service.aidl.IServiceManager;
import com.jaltedex.sytadex.Impl.CardReaderImpl;
import com.jaltedex.sytadex.Impl.DeviceImpl;
import com.jaltedex.sytadex.Impl.InsiderImpl;
import com.jaltedex.sytadex.Impl.KeyManagerImpl;
import com.jaltedex.sytadex.Impl.PinpadImpl;
import com.jaltedex.sytadex.Impl.PrinterImpl;
import com.jaltedex.sytadex.Impl.TransProcessImpl;
import com.jaltedex.sytadex.cardreader.CardReader;
import com.jaltedex.sytadex.device.Device;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.insider.Insider;
import com.jaltedex.sytadex.keymanager.KeyManager;
import com.jaltedex.sytadex.pinpad.Pinpad;
import com.jaltedex.sytadex.printer.Printer;
import com.jaltedex.sytadex.transaction.TransProcess;

import java.util.List;

public class JalteDexSdk {
    /**
     * Intent action used to look up the service to bind.
     */
    private static final String USDK_SERVICE = "com.jaltedex.aidl.service";

    /**
     * Application context stored by initPosSdk; while it is null, bindPosServer returns without
     * binding.
     */
    private static Context context;

    /**
     * Set when the service connects and cleared when it disconnects.
     */
    private static IServiceManager iServiceManager;

    private static InitPosSdkListener initPosSdkListener;

    private JalteDexSdk() {
    }

    /**
     * Holder idiom: the JVM initialises JalteDexSdkHolder on the first getInstance call and runs
     * its initialiser once, so there is only ever one instance.
     */
    public static JalteDexSdk getInstance(){
        return JalteDexSdkHolder.sInstance;
    }

    public static final class JalteDexSdkHolder{
        private static JalteDexSdk sInstance = new JalteDexSdk();
    }

    /**
     * Returns null unless exactly one service matches: no installed match and two matching
     * services both give null. Otherwise it copies the implicit intent and sets the component of
     * the single match, because the platform rejects implicit intents for bindService.
     */
    private static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * Does nothing until initPosSdk has stored a context, nor while no single service matches.
     * Binding through the application context keeps the connection independent of any activity's
     * lifetime.
     */
    private static void bindPosServer(){
        if(context == null){
            return ;
        }
        Intent serviceIntent = getExplicitIntent(context, new Intent(USDK_SERVICE));
        if (serviceIntent == null) {
            return;
        }
        context.getApplicationContext().bindService(serviceIntent,  serviceConnection,Context.BIND_AUTO_CREATE);
    }

    /**
     * Binding is asynchronous, so the call that triggers bindPosServer still returns null; a
     * manager is available only after onServiceConnected has run. It is also null for as long as
     * initPosSdk has not stored a context.
     */
    public static IServiceManager getServiceManager() {
        synchronized (JalteDexSdk.class) {
            if (iServiceManager == null) {
                bindPosServer();
            }
            return iServiceManager;
        }
    }

    /**
     * One shared connection object is passed to every bindService call, from initPosSdk and from
     * bindPosServer.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            iServiceManager = IServiceManager.Stub.asInterface(iBinder);
            try {
                // A null manager is reported to the listener as a failure to connect.
                if (iServiceManager == null) {
                    if( initPosSdkListener != null){
                        initPosSdkListener.onInitPosFail(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
                    }
                } else {
                    Binder clientBinder = new Binder();
                    // Success is reported only after register returns; a RemoteException from it
                    // lands in the catch and is reported as a failure instead.
                    iServiceManager.register(null, clientBinder);
                    if( initPosSdkListener != null){
                        initPosSdkListener.onInitPosSuccess();
                    }
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                if( initPosSdkListener != null){
                    initPosSdkListener.onInitPosFail(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the field makes getServiceManager return null rather than a proxy to a dead
            // service. Binding again right away means that a later reconnection calls
            // onInitPosSuccess on the stored listener once more.
            iServiceManager = null;
            bindPosServer();
        }
    };

    /**
     * 初始化sdk
     */
    public void initPosSdk(Context context,InitPosSdkListener listener) {
        // Both values are stored before the null check, the context as its application context so
        // that no activity is kept. A later call replaces the earlier listener for every future
        // connection event.
        JalteDexSdk.context = context == null ? null : context.getApplicationContext();
        initPosSdkListener = listener;
        if(context == null && listener != null){
            listener.onInitPosFail(JalteDexErrorCode.ERR_SDK_INVALID_PARAMETER);
            return;
        }

        Intent serviceIntent = getExplicitIntent(context, new Intent(USDK_SERVICE));
        // No service, or more than one, matches the action.
        if (serviceIntent == null) {
            if (listener != null) {
                listener.onInitPosFail(JalteDexErrorCode.ERR_SDK_SERVICE_NOT_CONNECTED);
            }
            return;
        }

        // Success is not reported here; the listener hears about it only from serviceConnection
        // once the service is bound.
        context.getApplicationContext().bindService(serviceIntent,
                serviceConnection,Context.BIND_AUTO_CREATE);

    }


    /**
     * 卡读取器
     */
    public CardReader getCardReader() {
        // These getters return the shared instances without checking the service connection
        // themselves.
        return CardReaderImpl.getInstance();
    }

    /**
     * 打印
     */
    public Printer getPrinter() {
        return PrinterImpl.getInstance();
    }

    /**
     * 设备
     */
    public Device getDevice(){
        // Passes the stored application context, which is null if initPosSdk has not run.
        return DeviceImpl.getInstance(context);
    }

    /**
     * 密钥管理
     */
    public KeyManager getKeyManager(){
        return KeyManagerImpl.getInstance();
    }

    /**
     * 交易
     */
    public TransProcess getTransProcess(){
        return TransProcessImpl.getInstance();
    }

    /**
     * 密码键盘
     */
    public Pinpad getPinpad(){
        return PinpadImpl.getInstance();
    }

    /**
     * 内置
     */
    public Insider getInsider(){
        return InsiderImpl.getInstance();
    }

}
