package com.jaltedex.sytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.IBinder;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.Impl.TransProcessImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: registers the POS service for the SDK's action, hands Robolectric its binder
 * for the bind, and starts the SDK as an app does.
 */
final class PosHost implements InitPosSdkListener {
    static final ComponentName SERVICE = new ComponentName("com.jaltedex.service", "com.jaltedex.service.PosService");

    final List<Integer> results = new ArrayList<>();

    private PosHost() {
    }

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

    /**
     * Starts the SDK with a fresh POS service stand-in connected, and returns the stand-in. As in a
     * freshly started app, TransProcessImpl is made anew: its continueTransaction keeps the binder
     * of the service it was made with.
     */
    static PosServiceStandIn connect() {
        try {
            Field transProcess = TransProcessImpl.class.getDeclaredField("instance");
            transProcess.setAccessible(true);
            transProcess.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PosServiceStandIn pos = new PosServiceStandIn("1.0.0");
        start(pos.binder());
        return pos;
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
