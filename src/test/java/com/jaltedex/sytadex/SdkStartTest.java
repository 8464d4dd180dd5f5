/*
 * Checks how JalteDexSdk.initPosSdk reports its start through InitPosSdkListener, and how the
 * facades behave when no service is bound. Each test asserts the listener's results right after
 * the call, or after PosHost has idled the main looper, so each outcome must have arrived by then.
 * The last test starts with no service binder and goes through the facades one by one. Each
 * answers 7102 by a return code, by an exception or through a listener.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.Impl.TransProcessImpl;
import com.jaltedex.sytadex.transaction.EmvCardLogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void initWithoutContextReports7101() {
        List<Integer> codes = new ArrayList<>();
        // With a null context the failure comes at once: the code is checked right after the call,
        // with no looper run in between.
        JalteDexSdk.getInstance().initPosSdk(null, new InitPosSdkListener() {
            @Override
            public void onInitPosSuccess() {
                codes.add(0);
            }

            @Override
            public void onInitPosFail(int errCode) {
                codes.add(errCode);
            }
        });
        assertEquals(Arrays.asList(7101), codes);
    }

    @Test
    public void initWithoutAMatchingServiceReports7102() {
        // Unlike PosHost.start, this registers no service for the SDK's action, so the bind finds
        // nothing.
        PosHost host = new PosHost();
        JalteDexSdk.getInstance().initPosSdk(RuntimeEnvironment.getApplication(), host);
        assertEquals(Arrays.asList(7102), host.results);
    }

    @Test
    public void connectReportsSuccessOnceRegistered() {
        PosServiceStandIn pos = new PosServiceStandIn("1.0.0");
        PosHost host = PosHost.start(pos.binder());
        assertEquals(Arrays.asList(0), host.results);
        // The service's callback field is set once the SDK has connected.
        assertNotNull(pos.callback);
    }

    @Test
    public void withoutServiceEachFacadeAnswers7102() throws Exception {
        // As in a freshly started app, TransProcessImpl is not made yet.
        Field transProcess = TransProcessImpl.class.getDeclaredField("instance");
        transProcess.setAccessible(true);
        // Clearing the static field makes getTransProcess below build its instance while no
        // service is bound.
        transProcess.set(null, null);
        PosHost host = PosHost.start(null);
        assertEquals(Arrays.asList(7102), host.results);
        assertNull(JalteDexSdk.getServiceManager());

        JalteDexSdk sdk = JalteDexSdk.getInstance();
        // Facades that return a code give 7102 directly.
        assertEquals(7102, sdk.getPrinter().initPrinter());
        assertEquals(7102, sdk.getDevice().beep(0, 100));
        assertEquals(7102, sdk.getCardReader().powerOff(0));
        assertEquals(7102, sdk.getPinpad().getPinBlock(0, 0, 0, 0, "4000001234562", null, 0, new byte[8], new int[1]));
        assertEquals(7102, sdk.getInsider().testAllSpGpio("token"));
        assertEquals(7102, sdk.getTransProcess().setParamSetIdentifier("01"));
        // Methods that return other values throw a JalteDexException carrying 7102 instead.
        PosHost.assertCode(7102, () -> sdk.getKeyManager().setKeySetIdentifier("FFFF"));
        PosHost.assertCode(7102, () -> sdk.getDevice().getDeviceSn());
        PosHost.assertCode(7102, () -> sdk.getPrinter().feedPaper(10));
        List<Integer> logErrors = new ArrayList<>();
        // The log request must report 7102 through onError and must never deliver a log.
        sdk.getTransProcess().getEmvCardLog(1000, new EmvCardLogListener() {
            @Override
            public void onEmvCardLog(List<String> list) {
                fail();
            }

            @Override
            public void onError(int code) {
                logErrors.add(code);
            }
        });
        assertEquals(Arrays.asList(7102), logErrors);
    }
}
