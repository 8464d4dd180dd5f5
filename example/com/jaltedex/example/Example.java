package com.jaltedex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.InitPosSdkListener;
import com.jaltedex.sytadex.JalteDexSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A merchant app using the SDK, with Robolectric as the Android host. The host's part comes
 * first: the POS service stand-in is installed as the service bound for the SDK's action.
 * Run with: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PosServiceStandIn pos = new PosServiceStandIn("1.0.0");
        ComponentName service = new ComponentName("com.jaltedex.service", "com.jaltedex.service.PosService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.jaltedex.aidl.service"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, pos.binder());

        JalteDexSdk sdk = JalteDexSdk.getInstance();
        sdk.initPosSdk(app, new InitPosSdkListener() {
            @Override
            public void onInitPosSuccess() {
                System.out.println("initPosSdk: connected");
            }

            @Override
            public void onInitPosFail(int errCode) {
                System.out.println("initPosSdk: failed " + errCode);
            }
        });
        ShadowLooper.idleMainLooper();

        deviceAndPrinter(sdk, pos);
        cardsPinAndKeys(sdk, pos);
        emvAndInsider(sdk, pos);
    }

    private static void deviceAndPrinter(JalteDexSdk sdk, PosServiceStandIn pos) throws Exception {
    }

    private static void cardsPinAndKeys(JalteDexSdk sdk, PosServiceStandIn pos) throws Exception {
    }

    private static void emvAndInsider(JalteDexSdk sdk, PosServiceStandIn pos) throws Exception {
    }
}
