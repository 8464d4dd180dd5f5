/*
 * Exercises the Insider upkeep calls, each taking a token that the POS service from
 * PosHost.connect compares with its insiderToken field. The RSA tests generate a key pair in the
 * device, read it back and check its parts with BigInteger arithmetic. They also wrap a symmetric
 * key under the public half with the JCE, so the key manager can then use it. A dead service makes
 * these calls return -1 rather than the 7102 seen in the other job tests.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;
import com.jaltedex.sytadex.insider.Insider;
import com.jaltedex.sytadex.printer.PrinterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class InsiderJobsTest {
    private static final String TOKEN = "upkeep-token";

    @Test
    public void anotherTokenIsRefusedWith7102() {
        PosServiceStandIn pos = PosHost.connect();
        Insider insider = JalteDexSdk.getInstance().getInsider();
        // Before insiderToken is set, even the right token is refused with 7102; afterwards, only
        // an exact match passes.
        assertEquals(7102, insider.testAllSpGpio(TOKEN));
        pos.insiderToken = TOKEN;
        assertEquals(7102, insider.testAllSpGpio("other"));
        assertEquals(0, insider.testAllSpGpio(TOKEN));
    }

    @Test
    public void rsaPairIsGeneratedReadBackAndUsedByIndex() {
        PosServiceStandIn pos = PosHost.connect();
        pos.insiderToken = TOKEN;
        Insider insider = JalteDexSdk.getInstance().getInsider();
        byte[] modulus = new byte[128];
        int[] pubExp = new int[1];
        // The pair goes to index 3 at 1024 bits; the 128-byte modulus buffer is 1024 / 8, and the
        // public exponent comes back as 65537.
        assertEquals(0, insider.genRsaKeyPairForWise(TOKEN, 3, 1024, 1, modulus, pubExp));
        assertEquals(65537, pubExp[0]);

        int[] bits = new int[1];
        byte[] crt = new byte[1];
        byte[] n = new byte[128];
        byte[] d = new byte[128];
        // Each CRT part is 64 bytes, half of the 1024-bit modulus; the checks below read the first
        // two as p and q, the third as d mod (p−1) and the fifth as q's inverse mod p.
        byte[][] halves = new byte[5][64];
        assertEquals(0, insider.getRsaPairKey(TOKEN, 3, bits, crt, n, new int[1], d,
                halves[0], halves[1], halves[2], halves[3], halves[4]));
        assertEquals(1024, bits[0]);
        assertEquals(1, crt[0]);
        assertArrayEquals(modulus, n);
        BigInteger p = new BigInteger(1, halves[0]);
        BigInteger q = new BigInteger(1, halves[1]);
        // Together these identities tie the parts to the pair: p·q equals n, the third part is d
        // mod (p−1), and the fifth part times q is 1 mod p.
        assertEquals(new BigInteger(1, n), p.multiply(q));
        assertEquals(new BigInteger(1, d).mod(p.subtract(BigInteger.ONE)), new BigInteger(1, halves[2]));
        assertEquals(BigInteger.ONE, new BigInteger(1, halves[4]).multiply(q).mod(p));

        byte[] data = "pay 12.34".getBytes(StandardCharsets.US_ASCII);
        byte[] cipher = new byte[128];
        int[] cipherLen = new int[1];
        // Round trip through the pair at index 3: cipherLen[0] gives the ciphertext length that
        // decryption takes back, and plainLen trims the 128-byte output buffer.
        assertEquals(0, insider.rsaEncryptByIndex(TOKEN, 0, 3, data, data.length, cipher, cipherLen, 1));
        byte[] plain = new byte[128];
        int[] plainLen = new int[1];
        assertEquals(0, insider.rsaDecryptByIndex(TOKEN, 0, 3, cipher, cipherLen[0], plain, plainLen, 1));
        assertArrayEquals(data, Arrays.copyOf(plain, plainLen[0]));
        // Index 4 holds no pair, so encryption fails with ERR_KEY_NOT_EXIST.
        assertEquals(JalteDexErrorCode.ERR_KEY_NOT_EXIST, insider.rsaEncryptByIndex(TOKEN, 0, 4, data, data.length, cipher, cipherLen, 1));
    }

    @Test
    public void rsaEncryptedKeyIsLoadedIntoTheKeyManager() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        pos.insiderToken = TOKEN;
        JalteDexSdk sdk = JalteDexSdk.getInstance();
        Insider insider = sdk.getInsider();
        byte[] modulus = new byte[128];
        int[] pubExp = new int[1];
        assertEquals(0, insider.genRsaKeyPairForWise(TOKEN, 1, 1024, 0, modulus, pubExp));
        // Rebuilds the device's public key from the unsigned modulus and the exponent, so the JCE
        // can wrap a key under it.
        PublicKey kek = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(1, modulus), BigInteger.valueOf(pubExp[0])));
        byte[] key = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, kek);
        // PKCS#1 v1.5 wrapping of the 16 ASCII bytes gives a 128-byte block for a 1024-bit key.
        byte[] wrapped = rsa.doFinal(key);

        // Data key (type 4), TDES (2), at index 5.
        assertEquals(0, insider.loadRsaEncryptedSymKey(TOKEN, 4, 5, 2, 1, null, 0,
                wrapped, wrapped.length, 0, null, 0, 1));
        byte[] block = "8 bytes!".getBytes(StandardCharsets.US_ASCII);
        Cipher tdes = Cipher.getInstance("DESede/ECB/NoPadding");
        // DESede needs 24 bytes, so the 16-byte key is extended with its own first eight bytes,
        // the ASCII 01234567, giving K1 K2 K1.
        tdes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf((new String(key, StandardCharsets.US_ASCII) + "01234567")
                .getBytes(StandardCharsets.US_ASCII), 24), "DESede"));
        // The JCE and the key manager's data key at index 5 give equal ciphertext, which shows the
        // unwrapped key is the one sent.
        assertArrayEquals(tdes.doFinal(block), sdk.getKeyManager().encryptData(5, 4, 0, block, 8, null, 0, 0));

        // enumKey's first argument (the SDK calls it keyGroup) is the key type asked; 6 is the RSA pairs.
        byte[] indexes = new byte[8];
        int[] count = new int[1];
        assertEquals(0, insider.enumKey(TOKEN, 4, 0, indexes, count));
        assertArrayEquals(new byte[] {5}, Arrays.copyOf(indexes, count[0]));
        assertEquals(0, insider.enumKey(TOKEN, 6, 0, indexes, count));
        assertArrayEquals(new byte[] {1}, Arrays.copyOf(indexes, count[0]));
    }

    @Test
    public void deadServiceFailsTheUpkeepCommandsWithMinus1() {
        PosHost.startDead();
        Insider insider = JalteDexSdk.getInstance().getInsider();
        assertEquals(-1, insider.testAllSpGpio(TOKEN));
        assertEquals(-1, insider.printData(TOKEN, new byte[] {0x41}));
        assertEquals(-1, insider.readFlash(TOKEN, 0, new byte[4], 4));
        assertEquals(-1, insider.writeFlash(TOKEN, 0, new byte[4], 4));
    }

    @Test
    public void upkeepCommands() throws Exception {
        PosServiceStandIn pos = PosHost.connect();
        pos.insiderToken = TOKEN;
        JalteDexSdk sdk = JalteDexSdk.getInstance();
        Insider insider = sdk.getInsider();
        assertEquals(0, insider.enableLog(TOKEN, 1, 0));
        // With logging on, getLog returns 0; once logging is turned off, the same call returns
        // ERR_NO_DATA.
        assertEquals(0, insider.getLog(TOKEN, 0));
        assertEquals(0, insider.enableLog(TOKEN, 0, 0));
        assertEquals(JalteDexErrorCode.ERR_NO_DATA, insider.getLog(TOKEN, 0));

        byte[] cmd = {0x01, 0x02, 0x03};
        byte[] reply = new byte[16];
        int[] replyLen = new int[1];
        // The service echoes the command, so the reply equals cmd and replyLen[0] is 3.
        assertEquals(0, insider.transmitCmd(TOKEN, cmd, cmd.length, reply, replyLen, 1000));
        assertArrayEquals(cmd, Arrays.copyOf(reply, replyLen[0]));

        byte[] written = {0x11, 0x22, 0x33, 0x44};
        byte[] read = new byte[4];
        // A 4-byte write at 4092 ends at 4096 and passes; at 4093 it would end at 4097, and it
        // gets ERR_PARAMETER_OUT_RANGE.
        assertEquals(0, insider.writeFlash(TOKEN, 4092, written, 4));
        assertEquals(0, insider.readFlash(TOKEN, 4092, read, 4));
        assertArrayEquals(written, read);
        assertEquals(JalteDexErrorCode.ERR_PARAMETER_OUT_RANGE, insider.writeFlash(TOKEN, 4093, written, 4));

        assertEquals(0, sdk.getPrinter().initPrinter());
        // The text given to printData shows up on printedPage once startPrinting finishes;
        // onFinish opens the latch, and the other callbacks are ignored.
        assertEquals(0, insider.printData(TOKEN, "SP SELF TEST OK".getBytes(StandardCharsets.UTF_8)));
        CountDownLatch printed = new CountDownLatch(1);
        sdk.getPrinter().startPrinting(null, new PrinterListener() {
            @Override
            public void onReport(int event) {
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onFinish() {
                printed.countDown();
            }
        });
        assertTrue(printed.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("SP SELF TEST OK"), pos.printer.printedPage());
    }
}
