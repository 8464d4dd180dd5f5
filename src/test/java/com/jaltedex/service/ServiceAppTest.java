package com.jaltedex.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.wise.posservice.posmanager.jnihelper.Gpio;
import com.wisedevice.service.aidl.IDeviceServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The service app started as Android starts an app. Its onCreate binds the device service before
 * the test body runs, when none is installed yet (the connection arrives when the main looper
 * idles); the test installs one and then goes through the connection's own path: the system
 * reports the service disconnected and the app binds again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppServiceApplication.class)
public class ServiceAppTest {

    @Test
    public void deviceServiceConnectsAndRebindsAfterDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        // onCreate's bind, made before a device service was installed, arrives with no binder
        ShadowLooper.idleMainLooper();
        assertNull(AppServiceApplication.getDeviceService());

        IDeviceServiceManager.StandIn first = new IDeviceServiceManager.StandIn("2.4.0");
        shadowOf(app).setComponentNameAndServiceForBindService(AppServiceApplication.DEVICE_SERVICE, PosServiceStandIn.wrap(first));
        // the system reports onCreate's connection disconnected; the app binds again
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(AppServiceApplication.DEVICE_SERVICE);
        assertNull(AppServiceApplication.getDeviceService());
        ShadowLooper.idleMainLooper();
        assertNotNull(AppServiceApplication.getDeviceService());
        assertNotNull(first.callback);
        assertEquals("2.4.0", AppServiceApplication.deviceSvrVersion);
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
    }

    /** Waits up to 5 s for a broadcast of the action from the interrupt thread. */
    private static Intent awaitBroadcast(Application app, String action) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            // a copy: the interrupt thread adds to the list meanwhile
            for (Intent intent : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
                if (action.equals(intent.getAction())) {
                    return intent;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void tamperAndCardEventsBecomeBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gpio.raiseEvent(new byte[] {0x03, 0x11});
        Gpio.raiseEvent(new byte[] {0x01, 0x00, 0x02});
        Gpio.raiseEvent(new byte[] {0x02});

        Intent tamper = awaitBroadcast(app, "com.weipass.SP_TAMPER");
        assertNotNull(tamper);
        assertArrayEquals(new byte[] {0x00, 0x02}, tamper.getByteArrayExtra("status"));
        assertEquals(2, tamper.getIntExtra("statusLen", -1));
        Intent card = awaitBroadcast(app, "com.wpos.cardinfo.callback");
        assertNotNull(card);
        assertTrue(card.getExtras() == null || card.getExtras().isEmpty());
        // the event of an unknown type (0x03) was dropped
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }
}
