/*
 * Checks the SDK Device calls against the POS service from PosHost.connect, whose device part
 * records LED states, beeps, battery voltage, tamper sensors and firmware images so that each
 * call's effect can be read back. One test starts a dead service instead and expects code 7102.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.device.BeepFreqFlag;
import com.jaltedex.sytadex.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @Test
    public void versionsAndSerialNumber() throws Exception {
        PosHost.connect();
        Device device = JalteDexSdk.getInstance().getDevice();
        Map<String, String> versions = device.getVersionInfo();
        assertTrue(versions.containsKey("firmware"));
        // getVersionInfo carries the SDK entry; getKernelVersion repeats the same emvKernel value
        // but leaves that SDK entry out.
        assertTrue(versions.get("sdk_p").startsWith("WiseSdk_P"));
        Map<String, String> kernels = device.getKernelVersion();
        assertEquals(versions.get("emvKernel"), kernels.get("emvKernel"));
        assertFalse(kernels.containsKey("sdk_p"));
        assertFalse(device.getDeviceSn().isEmpty());
    }

    @Test
    public void tamperStatusFollowsTheSensor() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        Device device = JalteDexSdk.getInstance().getDevice();
        assertEquals(Integer.valueOf(0), device.getTamperStatus().get("tamper2"));
        // Only sensor 2 is triggered, so tamper1 stays 0 while tamper2 turns to 1.
        pos.device.triggerTamper(2);
        Map<String, Integer> status = device.getTamperStatus();
        assertEquals(Integer.valueOf(0), status.get("tamper1"));
        assertEquals(Integer.valueOf(1), status.get("tamper2"));
    }

    @Test
    public void deadServiceFailsTheTamperStatusWith7102() {
        PosHost.startDead();
        PosHost.assertCode(7102, () -> JalteDexSdk.getInstance().getDevice().getTamperStatus());
    }

    @Test
    public void ledsAndBeep() {
        PosServiceStandIn pos = PosHost.connect();
        Device device = JalteDexSdk.getInstance().getDevice();
        assertEquals(0, device.controlLed(true, false, true, false));
        // The four flags come back in the order they were passed to controlLed.
        assertArrayEquals(new boolean[] {true, false, true, false}, pos.device.leds());
        assertEquals(0, device.beep(BeepFreqFlag.BEEP_HIGH_FREQ, 200));
        // The service records the high-frequency flag as 1, alongside the duration of 200.
        assertArrayEquals(new int[] {1, 200}, pos.device.lastBeep());
    }

    @Test
    public void dateTimeShiftsTheDeviceClock() throws Exception {
        PosHost.connect();
        Device device = JalteDexSdk.getInstance().getDevice();
        assertEquals(0, device.setDateTime("042209052005.55"));
        String now = device.getDateTime();
        // The clock keeps running after setDateTime, so checking all but the final digit lets the
        // read land a few seconds later.
        assertTrue(now, now.startsWith("042209052005.5"));
    }

    @Test
    public void batteryVoltageInThreeBytes() {
        PosServiceStandIn pos = PosHost.connect();
        pos.device.setBatteryVoltage(4100);
        byte[] voltage = new byte[3];
        assertEquals(0, JalteDexSdk.getInstance().getDevice().getBatteryVoltage(voltage));
        // 4100 is 0x1004, written big-endian across the three bytes as 00 10 04.
        assertArrayEquals(new byte[] {0x00, 0x10, 0x04}, voltage);
    }

    @Test
    public void randomBytesOneToSixteen() {
        PosHost.connect();
        Device device = JalteDexSdk.getInstance().getDevice();
        byte[] first = new byte[16];
        byte[] second = new byte[16];
        assertEquals(0, device.genRandom(16, first));
        assertEquals(0, device.genRandom(16, second));
        // Two 16-byte draws match by chance with odds of 2^-128, so this check does not flake.
        assertFalse(Arrays.equals(first, second));
    }

    @Test
    public void firmwareUpdateReportsProgress() {
        PosServiceStandIn pos = PosHost.connect();
        Device device = JalteDexSdk.getInstance().getDevice();
        List<Integer> progress = new ArrayList<>();
        byte[] image = new byte[3000];
        assertEquals(0, device.updateFirmware(image, image.length, progress::add));
        // For a 3000-byte image, the three reports fit 1024-byte steps with truncated percentages:
        // 1024*100/3000 gives 34, 2048*100/3000 gives 68, and the end gives 100.
        assertEquals(Arrays.asList(34, 68, 100), progress);
        assertEquals(3000, pos.device.firmwareSize());
    }
}
