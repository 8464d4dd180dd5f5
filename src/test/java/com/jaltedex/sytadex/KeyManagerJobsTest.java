/*
 * Tests the key manager against the POS service from PosHost.connect. Keys are injected in plain
 * or under another key, used for encryption, MAC and DUKPT, looked up, deleted, and kept apart per
 * key set. Expected ciphertexts are fixed hex values for the DES, TDES and AES keys, so a wrong
 * key or mode shows as a byte mismatch. The crypto calls take the key index first, then the key
 * type, mode, data, length, IV, IV length and padding.
 */
package com.jaltedex.sytadex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltedex.service.standin.PosServiceStandIn;
import com.jaltedex.sytadex.keymanager.CipherKeyInfo;
import com.jaltedex.sytadex.keymanager.KeyInfoResponse;
import com.jaltedex.sytadex.keymanager.KeyManager;
import com.jaltedex.sytadex.keymanager.PlainKeyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;

/**
 * The stand-in's codes: key types 1 master, 2 PIN, 4 data, 5 DUKPT; algorithms 1 DES, 2 TDES,
 * 3 AES; modes 0 ECB, 1 CBC; padding 0 none, 2 PKCS#7; MAC mode 0 CBC MAC; KCV type 1.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyManagerJobsTest {
    static final String DES_KEY = "133457799BBCDFF1";
    static final String TDES_KEY = "0123456789ABCDEFFEDCBA9876543210";
    /**
     * This is the check value of TDES_KEY as getKeyInfo reports it, 3 bytes; injectPlainKey
     * refuses the key when the KCV given with it differs.
     */
    static final String TDES_KCV = "08D7B4";
    static final String AES_KEY = "00CF3BA3E3CC6CC2887CA4115725F521";
    static final String AES_PLAIN = "00112233445566778899AABBCCDDEEFF";
    static final String AES_CIPHER = "69C4E0D86A7B0430D8CDB78070B4C55A";

    /**
     * Accepts either case; hex() upper-cases, so results compare directly with the constants.
     */
    static byte[] bytes(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    static String hex(byte[] bytes) {
        return HexFormat.of().withUpperCase().formatHex(bytes);
    }

    static PlainKeyInfo plain(int type, int index, int alg, String value) {
        PlainKeyInfo key = new PlainKeyInfo();
        key.setKeyType(type);
        key.setKeyIndex(index);
        key.setKeyAlg(alg);
        key.setKeyValue(value);
        return key;
    }

    static KeyManager keyManager() {
        PosHost.connect();
        return JalteDexSdk.getInstance().getKeyManager();
    }

    @Test
    public void keysAreInjectedPerKeySetCheckedAndDeleted() throws Exception {
        KeyManager km = keyManager();
        km.setKeySetIdentifier("0001");
        PlainKeyInfo master = plain(1, 1, 2, TDES_KEY);
        master.setKcv("000000");
        // The wrong KCV is refused with 5107; the same key with TDES_KCV then loads.
        assertEquals(5107, km.injectPlainKey(master));
        master.setKcv(TDES_KCV);
        assertEquals(0, km.injectPlainKey(master));

        // a DES data key sent encrypted under the master key
        CipherKeyInfo data = new CipherKeyInfo();
        data.setKeyType(4);
        data.setKeyIndex(2);
        data.setKeyAlg(1);
        // The cipher value is DES_KEY encrypted in ECB by the master key at index 1, type 1; the
        // protection key fields name that same master key.
        data.setCipherKeyValue(hex(km.encryptData(1, 1, 0, bytes(DES_KEY), 8, null, 0, 0)));
        data.setTypeProtectionKey(1);
        data.setIndexProtectionKey(1);
        assertEquals(0, km.injectCipherKey(data));
        // This matches the plain-DES result in the next test, which shows the received value was
        // decrypted back to DES_KEY.
        assertEquals("85E813540F0AB405", hex(km.encryptData(2, 4, 0, bytes("0123456789ABCDEF"), 8, null, 0, 0)));

        KeyInfoResponse info = new KeyInfoResponse();
        assertEquals(0, km.getKeyInfo(1, 1, 1, info));
        assertTrue(info.isExist());
        assertEquals(2, info.getAlgType());
        // Two-key TDES: 16 bytes, algorithm 2.
        assertEquals(16, info.getKeyLen());
        assertEquals(TDES_KCV, hex(info.getKcv()));

        km.setKeySetIdentifier("0002");
        // Key sets keep keys apart: under 0002, the master key loaded in 0001 is not found (5103).
        assertEquals(5103, km.checkKeyExist(1, 1));
        km.setKeySetIdentifier("0001");
        assertEquals(0, km.checkKeyExist(2, 4));
        assertEquals(0, km.deleteKey(2, 4));
        assertEquals(5103, km.checkKeyExist(2, 4));
        // deleteAllSymKey also removes the master key, so the last check gets 5103.
        assertEquals(0, km.deleteAllSymKey());
        assertEquals(5103, km.checkKeyExist(1, 1));
    }

    @Test
    public void encryptDecryptAndMacWithDesTdesAndAes() throws Exception {
        KeyManager km = keyManager();
        assertEquals(0, km.injectPlainKey(plain(4, 1, 1, DES_KEY)));
        assertEquals(0, km.injectPlainKey(plain(4, 2, 3, AES_KEY)));
        assertEquals(0, km.injectPlainKey(plain(4, 3, 2, TDES_KEY)));

        assertEquals("85E813540F0AB405", hex(km.encryptData(1, 4, 0, bytes("0123456789ABCDEF"), 8, null, 0, 0)));
        assertEquals(AES_CIPHER, hex(km.encryptData(2, 4, 0, bytes(AES_PLAIN), 16, null, 0, 0)));
        assertEquals(AES_PLAIN, hex(km.decryptData(2, 4, 0, bytes(AES_CIPHER), 16, null, 0, 0)));

        byte[] iv = bytes("1122334455667788");
        byte[] message = "amount 12.50".getBytes(StandardCharsets.US_ASCII);
        byte[] cbc = km.encryptData(3, 4, 1, message, message.length, iv, 8, 2);
        // 12 bytes with PKCS#7 padding fill two 8-byte TDES blocks, so 16 bytes come back, and
        // decryption strips the padding.
        assertEquals(16, cbc.length);
        assertArrayEquals(message, km.decryptData(3, 4, 1, cbc, cbc.length, iv, 8, 2));

        // the CBC MAC is the last block of the CBC encryption from a zero IV
        byte[] data = bytes(AES_PLAIN);
        byte[] chain = km.encryptData(3, 4, 1, data, 16, null, 0, 0);
        // With 16 bytes of data, the TDES chain has two blocks, and the MAC is the second one,
        // bytes 8 to 15.
        assertArrayEquals(Arrays.copyOfRange(chain, 8, 16), km.genMac(3, 4, null, 0, data, 16, 0));
    }

    @Test
    public void missingKeyIsErrKeyNotExist() {
        KeyManager km = keyManager();
        PosHost.assertCode(5103, () -> km.encryptData(9, 4, 0, new byte[8], 8, null, 0, 0));
        PosHost.assertCode(5103, () -> km.dukptGetKsn(9));
        KeyInfoResponse info = new KeyInfoResponse();
        // Set beforehand so that the check below shows a failed lookup clears the flag.
        info.setExist(true);
        assertEquals(5103, km.getKeyInfo(9, 4, 1, info));
        assertFalse(info.isExist());
        assertEquals(5103, km.deleteKey(9, 4));
    }

    @Test
    public void deadServiceFailsTheKeySetChoiceWith7102() {
        PosHost.startDead();
        PosHost.assertCode(7102, () -> JalteDexSdk.getInstance().getKeyManager().setKeySetIdentifier("0001"));
    }

    @Test
    public void tr31KeyBlockIsLoadedUnderItsKbpk() throws Exception {
        KeyManager km = keyManager();
        assertEquals(0, km.injectPlainKey(plain(1, 7, 3, AES_KEY)));
        // The 16 header characters plus 32 hex characters of the AES-encrypted TDES key make 48,
        // the length written after the leading B.
        String block = "B0048P0TE00N0000" + hex(km.encryptData(7, 1, 0, bytes(TDES_KEY), 16, null, 0, 0));
        byte[] blockData = block.getBytes(StandardCharsets.US_ASCII);
        // The target is index 3, type 2, with the protection key at index 7; TDES_KCV and its
        // length 3 go with it.
        assertEquals(0, km.loadTr31KeyByIndex(3, 2, 7, blockData, blockData.length, null, 0, 1, bytes(TDES_KCV), 3));

        KeyInfoResponse info = new KeyInfoResponse();
        assertEquals(0, km.getKeyInfo(3, 2, 1, info));
        // The stored key is TDES with TDES_KCV, so the block wrapped under AES was opened with the
        // index-7 key.
        assertEquals(2, info.getAlgType());
        assertEquals(TDES_KCV, hex(info.getKcv()));
    }

    @Test
    public void dukptKsnIsKeptAndCountedAndItsKeyUsed() throws Exception {
        KeyManager km = keyManager();
        PlainKeyInfo dukpt = plain(5, 1, 3, AES_KEY);
        dukpt.setIksn(bytes("FFFF9876543210E00000"));
        assertEquals(0, km.injectPlainKey(dukpt));
        assertEquals("FFFF9876543210E00000", km.dukptGetKsn(1));
        // importKsn sets the last byte to 0x0F; one increase turns it into 0x10, as the next read
        // shows.
        assertEquals(0, km.importKsn(1, bytes("FFFF9876543210E0000F"), 10));
        assertEquals(0, km.dukptIncreaseKsn(1));
        assertEquals("FFFF9876543210E00010", km.dukptGetKsn(1));

        // plain DUKPT: the key at the index, no per-transaction key
        assertEquals(AES_CIPHER, hex(km.dukptEncryptData_X9_24_2017(1, 0, 3, 0, bytes(AES_PLAIN), 16, null, 0, 0)));
        assertEquals(AES_PLAIN, hex(km.dukptDecryptData_X9_24_2017(1, 0, 3, 0, bytes(AES_CIPHER), 16, null, 0, 0)));
        // A MAC over one 16-byte block from no IV equals that block's ECB encryption, so both MAC
        // calls return AES_CIPHER.
        assertEquals(AES_CIPHER, hex(km.dukptGenMac_X9_24_2017(1, 0, 3, null, 0, bytes(AES_PLAIN), 16, 0)));
        assertEquals(AES_CIPHER, hex(km.dukptGenMac(1, 0, null, 0, bytes(AES_PLAIN), 16, 0)));
    }

    @Test
    public void rsaPublicKeyIsTheInsidersPair() {
        PosServiceStandIn pos = PosHost.connect();
        pos.insiderToken = "token";
        byte[] generated = new byte[128];
        int[] generatedExp = new int[1];
        assertEquals(0, JalteDexSdk.getInstance().getInsider().genRsaKeyPairForWise("token", 1, 1024, 0, generated, generatedExp));

        KeyManager km = JalteDexSdk.getInstance().getKeyManager();
        byte[] modulus = new byte[256];
        int[] modulusLen = new int[1];
        int[] pubExp = new int[1];
        // A null modulus buffer gives 7101.
        assertEquals(7101, km.getRsaPubKey(0, 1, null, modulusLen, pubExp));
        assertEquals(0, km.getRsaPubKey(0, 1, modulus, modulusLen, pubExp));
        // This reads the pair made through the insider at index 1: 128 bytes for 1024 bits, with
        // the same modulus and exponent.
        assertEquals(128, modulusLen[0]);
        assertArrayEquals(generated, Arrays.copyOf(modulus, 128));
        assertEquals(65537, pubExp[0]);
    }
}
