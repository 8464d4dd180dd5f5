package com.jaltedex.service.standin;

import android.os.Bundle;
import android.os.RemoteException;
import com.jaltedex.service.aidl.device.IDevice;
import com.jaltedex.service.aidl.device.IUpdateFirmwareListener;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * Stand-in for the POS service's device, which is not part of this project.
 * Chosen values:
 * <ul>
 * <li>versions: firmware {@value #FIRMWARE}, emvKernel {@value #EMV_KERNEL}, payware
 * {@value #PAYWARE}, rfKernel {@value #RF_KERNEL}, dubpk {@value #DUBPK}; serial number
 * {@value #SERIAL}</li>
 * <li>tamper status: 0 untriggered, 1 triggered (the Device Javadoc's values)</li>
 * <li>beep freqFlag 0, 1, 2 (BeepFreqFlag); genRandom 1 to 16 bytes</li>
 * <li>updateFirmware reports progress after each block of {@value #FIRMWARE_BLOCK} bytes</li>
 * </ul>
 * Physical input: {@link #triggerTamper}, {@link #setBatteryVoltage}.
 */
public class DeviceStandIn extends IDevice.Stub {
    static final String FIRMWARE = "1.0.3";
    static final String EMV_KERNEL = "4.3.1";
    static final String PAYWARE = "2.1.0";
    static final String RF_KERNEL = "1.2.0";
    static final String DUBPK = "1.0.0";
    static final String SERIAL = "JD00012345";
    static final int FIRMWARE_BLOCK = 1024;
    private static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("MMddHHmmuuuu.ss").withResolverStyle(ResolverStyle.STRICT);

    private final SecureRandom secureRandom = new SecureRandom();
    private final int[] tamper = new int[2];
    private final boolean[] leds = new boolean[4];
    private int[] lastBeep;
    private Duration clockOffset = Duration.ZERO;
    private int batteryMillivolts;
    private int firmwareSize = -1;

    /** Triggers tamper sensor 1 or 2. */
    public synchronized void triggerTamper(int sensor) {
        tamper[sensor - 1] = 1;
    }

    /** Sets the battery's voltage in millivolts. */
    public synchronized void setBatteryVoltage(int millivolts) {
        batteryMillivolts = millivolts;
    }

    /** The LEDs' last state: red, green, blue, yellow. */
    public synchronized boolean[] leds() {
        return leds.clone();
    }

    /** The last beep: freqFlag and time in ms, null before any. */
    public synchronized int[] lastBeep() {
        return lastBeep;
    }

    /** The size of the last firmware image taken, -1 before any. */
    public synchronized int firmwareSize() {
        return firmwareSize;
    }

    @Override
    public Bundle getVersionInfo() {
        Bundle bundle = getKernelVersion();
        bundle.putString("firmware", FIRMWARE);
        return bundle;
    }

    @Override
    public Bundle getKernelVersion() {
        Bundle bundle = new Bundle();
        bundle.putString("emvKernel", EMV_KERNEL);
        bundle.putString("payware", PAYWARE);
        bundle.putString("rfKernel", RF_KERNEL);
        bundle.putString("dubpk", DUBPK);
        return bundle;
    }

    @Override
    public synchronized Bundle getTamperStatus() {
        Bundle bundle = new Bundle();
        bundle.putInt("tamper1", tamper[0]);
        bundle.putInt("tamper2", tamper[1]);
        return bundle;
    }

    @Override
    public synchronized int controlLed(boolean red, boolean green, boolean blue, boolean yellow) {
        leds[0] = red;
        leds[1] = green;
        leds[2] = blue;
        leds[3] = yellow;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int beep(int freqFlag, int timeMs) {
        if (freqFlag < 0 || freqFlag > 2) {
            return JalteDexErrorCode.ERR_PARAMETER;
        }
        lastBeep = new int[] {freqFlag, timeMs};
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int setDateTime(String dateTime) {
        try {
            clockOffset = Duration.between(LocalDateTime.now(), LocalDateTime.parse(dateTime, DATE_TIME));
        } catch (DateTimeParseException e) {
            return JalteDexErrorCode.ERR_SVR_INVALID_PARAMETER;
        }
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized String getDateTime() {
        return LocalDateTime.now().plus(clockOffset).format(DATE_TIME);
    }

    @Override
    public synchronized int getBatteryVoltage(byte[] voltage) {
        voltage[0] = (byte) (batteryMillivolts >> 16);
        voltage[1] = (byte) (batteryMillivolts >> 8);
        voltage[2] = (byte) batteryMillivolts;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public synchronized int updateFirmware(byte[] data, int len, IUpdateFirmwareListener listener) throws RemoteException {
        if (data == null || len != data.length) {
            return JalteDexErrorCode.ERR_SVR_UPDATE_DATA_OR_LEN;
        }
        for (int done = 0; done < len; ) {
            done = Math.min(done + FIRMWARE_BLOCK, len);
            listener.callBack((int) (done * 100L / len));
        }
        firmwareSize = len;
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public int genRandom(int length, byte[] random) {
        if (length < 1 || length > 16) {
            return JalteDexErrorCode.ERR_PARAMETER_OUT_RANGE;
        }
        byte[] bytes = new byte[length];
        secureRandom.nextBytes(bytes);
        System.arraycopy(bytes, 0, random, 0, length);
        return JalteDexErrorCode.ERR_SUCCESS;
    }

    @Override
    public String getDeviceSn() {
        return SERIAL;
    }
}
