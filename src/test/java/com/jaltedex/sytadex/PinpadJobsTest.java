/*
 * Drives PIN entry through the SDK's pinpad against a connected POS service and checks what the
 * listener received. Digits are queued on the service's pinpad first; then enter starts entry and
 * blocks until the result arrives. The first test also injects a plain key, asks for an ISO 9564
 * format 0 PIN block and decrypts it to check the clear block. The other tests cover a dead
 * service and PINs outside the option's length range.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.keymanager.PlainKeyInfo;
import com.jaltedex.sytadex.pinpad.KeyRegion;
import com.jaltedex.sytadex.pinpad.PinInputListener;
import com.jaltedex.sytadex.pinpad.PinOption;
import com.jaltedex.sytadex.pinpad.PinpadRegion;
import com.jaltedex.sytadex.transaction.PinBlockFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PinpadJobsTest {

    /** What the PIN entry reported: the key order, the key events and the result. */
    static class Entry implements PinInputListener {
        /**
         * Only onPinResult counts this down, so a finished wait means the entry has ended.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * The list is synchronized and the other fields are volatile, so the test thread can read
         * values that the listener set on another thread.
         */
        final List<Integer> keyEvents = Collections.synchronizedList(new ArrayList<>());
        volatile String order;
        /**
         * Starts at -1 until a result arrives, so a missing result cannot pass an assertion of 0.
         */
        volatile int result = -1;
        volatile int digits = -1;

        @Override
        public void onStartPinInput(String randDigitSequence) {
            order = randDigitSequence;
        }

        @Override
        public void onKeyEvent(int pinlen, int keyType) {
            // Keeps the PIN length after each key, not the key type; typing 1234 gives 1, 2, 3, 4.
            keyEvents.add(pinlen);
        }

        @Override
        public void onPinResult(int errCode, int sw1sw2) {
            result = errCode;
            // sw1sw2 is kept as the count of digits entered, as the tests read it: 4 for 1234, 7
            // for 1234567.
            digits = sw1sw2;
            done.countDown();
        }
    }

    /** A screen with ten number keys in a 3-column grid and an Enter key. */
    static PinpadRegion region() {
        PinpadRegion region = new PinpadRegion();
        // Reading each KeyRegion's first four numbers as two corners, the keyboard is 360 by 400:
        // three columns of 120 and four rows of 100.
        region.setKeyboardRegion(new KeyRegion(0, 400, 360, 800, 0));
        region.setFuncKeyList(Arrays.asList(new KeyRegion(240, 700, 360, 800, 1)));
        List<KeyRegion> numbers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Key i sits in column i % 3 and row i / 3. Key 9 falls in row 3, column 0, at (0,
            // 700, 120, 800), and the Enter key above takes that row's last cell.
            numbers.add(new KeyRegion(i % 3 * 120, 400 + i / 3 * 100, i % 3 * 120 + 120, 500 + i / 3 * 100, 5));
        }
        region.setNumKeyList(numbers);
        return region;
    }

    static Entry enter(PinOption option) throws Exception {
        Entry entry = new Entry();
        // Digits must be queued on the service's pinpad before this call, because the test thread
        // then waits below until the result comes.
        JalteDexSdk.getInstance().getPinpad().startPinInput(1, option, region(), entry);
        // Bounds the wait at five seconds, so a missing result fails the test instead of hanging
        // it.
        assertTrue(entry.done.await(5, TimeUnit.SECONDS));
        return entry;
    }

    @Test
    public void pinEntryOnARandomPadGivesAFormat0PinBlock() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        JalteDexSdk sdk = JalteDexSdk.getInstance();
        PlainKeyInfo pinKey = new PlainKeyInfo();
        pinKey.setKeyType(2);
        pinKey.setKeyIndex(1);
        pinKey.setKeyAlg(2);
        pinKey.setKeyValue("0123456789ABCDEFFEDCBA9876543210");
        // 0 means the key was stored; the PIN block and the decryption below both use index 1.
        assertEquals(0, sdk.getKeyManager().injectPlainKey(pinKey));

        pos.pinpad.typeDigits("1234");
        PinOption option = new PinOption();
        option.setRandomKeyPad(true);
        Entry entry = enter(option);
        // A random order must still be a permutation of the ten digits, so sorting it must give 0
        // to 9.
        char[] keys = entry.order.toCharArray();
        Arrays.sort(keys);
        assertEquals("0123456789", new String(keys));
        assertEquals(Arrays.asList(1, 2, 3, 4), entry.keyEvents);
        assertEquals(0, entry.result);
        assertEquals(4, entry.digits);

        byte[] block = new byte[8];
        int[] len = new int[1];
        // For format 0, the PIN field is 0, then the length 4, the digits 1234 and F padding. The
        // PAN field is four zeros and the twelve PAN digits before the check digit: 400000123456
        // from 4000001234562.
        assertEquals(0, sdk.getPinpad().getPinBlock(1, 2, 2, PinBlockFormat.FORMAT_ISO9564_0, "4000001234562", null, 0, block, len));
        assertEquals(8, len[0]);
        // 041234FFFFFFFFFF xor 0000400000123456
        byte[] clear = sdk.getKeyManager().decryptData(1, 2, 0, block, 8, null, 0, 0);
        // Decrypting must give the XOR of the two fields: 34 xor 40 is 74, FF xor 12 is ED, FF xor
        // 34 is CB and FF xor 56 is A9.
        assertEquals("041274FFFFEDCBA9", HexFormat.of().withUpperCase().formatHex(clear));
    }

    @Test
    public void deadServiceFailsPinEntryWith7102() {
        PosHost.startDead();
        // Every transaction on the binder throws DeadObjectException, and startPinInput turns this
        // into a JalteDexException with code 7102.
        PosHost.assertCode(7102, () -> JalteDexSdk.getInstance().getPinpad().startPinInput(1, new PinOption(), region(), new Entry()));
    }

    @Test
    public void pinShorterOrLongerThanTheOptionAllowsGivesItsLengthCode() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        PinOption option = new PinOption();
        option.setMinPinLength(4);
        option.setMaxPinLength(6);

        // Two digits is below the minimum of 4.
        pos.pinpad.typeDigits("12");
        Entry shorter = enter(option);
        // Without setRandomKeyPad the key order stays as plain 0 to 9.
        assertEquals("0123456789", shorter.order);
        // 322 is the code for a PIN that is too short, and the two typed digits are counted in
        // digits.
        assertEquals(322, shorter.result);
        assertEquals(2, shorter.digits);

        // The same service and option are reused; the first entry has ended, so these seven
        // digits, one over the maximum of 6, feed the second entry.
        pos.pinpad.typeDigits("1234567");
        Entry longer = enter(option);
        assertEquals(323, longer.result);
        assertEquals(7, longer.digits);
    }
}
