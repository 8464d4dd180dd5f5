package com.jaltedex.sytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;

import com.jaltedex.service.standin.PosServiceStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: registers the POS service for the SDK's action, hands Robolectric its binder
 * for the bind, and starts the SDK as an app does.
 */
final class PosHost implements InitPosSdkListener {
    static final ComponentName SERVICE = new ComponentName("com.jaltedex.service", "com.jaltedex.service.PosService");

    final List<Integer> results = new ArrayList<>();

    /** Starts the SDK against the given service binder (null: the bind brings none). */
    static PosHost start(IBinder service) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE, new IntentFilter("com.jaltedex.aidl.service"));
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, service);
        PosHost host = new PosHost();
        JalteDexSdk.getInstance().initPosSdk(app, host);
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** Starts the SDK with a fresh POS service stand-in connected, and returns the stand-in. */
    static PosServiceStandIn connect() {
        PosServiceStandIn pos = new PosServiceStandIn("1.0.0");
        start(pos.binder());
        return pos;
    }

    /** Starts the SDK against a service whose process has died: each call to it throws. */
    static void startDead() {
        start(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws DeadObjectException {
                throw new DeadObjectException();
            }
        });
    }

    interface Call {
        void run() throws JalteDexException;
    }

    /** Asserts that the call throws a JalteDexException with that error code. */
    static void assertCode(int code, Call call) {
        try {
            call.run();
            fail("no JalteDexException");
        } catch (JalteDexException e) {
            assertEquals(code, e.errorCode);
        }
    }

    @Override
    public void onInitPosSuccess() {
        results.add(0);
    }

    @Override
    public void onInitPosFail(int errCode) {
        results.add(errCode);
    }
}
