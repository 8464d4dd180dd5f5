/*
 * Holds keys in one map under "identifier/type/index" names, so setKeyGroupIdentifier switches
 * which keys every later call sees, and the insider's RSA pairs are read through its rsaPair.
 */
package com.jaltedex.service.standin;

import com.jaltedex.service.aidl.keymanager.ICipherKeyInfo;
import com.jaltedex.service.aidl.keymanager.IKeyInfoResponse;
import com.jaltedex.service.aidl.keymanager.IKeyManager;
import com.jaltedex.service.aidl.keymanager.IPlainKeyInfo;
import com.jaltedex.sytadex.errorcode.JalteDexErrorCode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the POS service's key manager, which is not part of this project. Keys are held
 * in memory per key set identifier, key type and index; the crypto is javax.crypto's.
 * <p>Chosen codes:
 * <ul>
 * <li>key types: 1 master key (protection key, TR-31 KBPK), 2 PIN key, 3 MAC key, 4 data key,
 * 5 DUKPT initial key;</li>
 * <li>algorithms: 1 DES (8-byte key), 2 TDES (16 or 24), 3 AES (16, 24 or 32); storeKey, which
 * is given no algorithm, takes 8 bytes as DES, 16 or 24 as TDES, 32 as AES;</li>
 * <li>encrypt modes: 0 ECB, 1 CBC (the IV is one block, zeros when none is given);</li>
 * <li>padding: 0 none (whole blocks only), 1 zero bytes, 2 PKCS#7 (removed again on
 * decryption);</li>
 * <li>MAC mode: 0 CBC MAC (data padded with zero bytes; the last cipher block);</li>
 * <li>KCV types: 0 none, 1 the first 3 bytes of a zero block encrypted under the key. A KCV given
 * with a key to inject or load is checked this way.</li>
 * </ul>
 * TR-31 here is a simplified key block, not the standard's: the 16-character header (version,
 * 4-digit length of the whole block, usage, algorithm D, T or A, then the rest of the header,
 * kept as is), then the key encrypted (ECB, no padding) under the KBPK (master key at kbpkIndex)
 * as hex; no MAC.
 * <p>DUKPT here is plain: the KSN is kept and counted (21-bit counter in a 10-byte KSN, 32-bit in
 * a 12-byte one), but the operations use the DUKPT key at that index as it is, without deriving a
 * per-transaction key; key usage and working key algorithm are not looked at.
 * <p>The RSA public keys are those of the pairs that the insider generated.
 */
public class KeyManagerStandIn extends IKeyManager.Stub {
    static final int TYPE_MASTER = 1;
    static final int TYPE_DUKPT = 5;
    static final int ALG_DES = 1;
    static final int ALG_TDES = 2;
    static final int ALG_AES = 3;

    private final PosServiceStandIn pos;
    private final Map<String, Key> keys = new HashMap<>();
    private String identifier = "";

    /** One key: its algorithm, value and, for DUKPT, its KSN. */
    private static final class Key {
        final int alg;
        final byte[] value;
        byte[] ksn;

        Key(int alg, byte[] value) {
            this.alg = alg;
            this.value = value;
        }

        int block() {
            return alg == ALG_AES ? 16 : 8;
        }
    }

    KeyManagerStandIn(PosServiceStandIn pos) {
        this.pos = pos;
    }

    static byte[] unhex(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    /** The bytes of a hex text, null when there is no text or it is not hex. */
    private static byte[] bytes(String hex) {
        try {
            return hex == null ? null : unhex(hex);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String hex(byte[] bytes) {
        return HexFormat.of().withUpperCase().formatHex(bytes);
    }

    /** Stores a symmetric key under the current key set identifier, as an injection does. */
    public synchronized void storeKey(int keyType, int keyIndex, byte[] key) {
        int alg = key.length == 8 ? ALG_DES : key.length == 32 ? ALG_AES : ALG_TDES;
        keys.put(slot(keyType, keyIndex), new Key(alg, key.clone()));
    }

    private String slot(int keyType, int keyIndex) {
        return identifier + "/" + keyType + "/" + keyIndex;
    }

    private Key find(int keyType, int keyIndex) {
        return keys.get(slot(keyType, keyIndex));
    }

    private static boolean validLength(int alg, int len) {
        switch (alg) {
            case ALG_DES:
                return len == 8;
            case ALG_TDES:
                return len == 16 || len == 24;
            default:
                return len == 16 || len == 24 || len == 32;
        }
    }

    private static Cipher cipher(Key key, int opmode, boolean cbc, byte[] iv) throws GeneralSecurityException {
        String name = key.alg == ALG_AES ? "AES" : key.alg == ALG_DES ? "DES" : "DESede";
        byte[] value = key.value;
        if (key.alg == ALG_TDES && value.length == 16) {
            // K1 K2 as K1 K2 K1
            value = Arrays.copyOf(value, 24);
            System.arraycopy(value, 0, value, 16, 8);
        }
        Cipher cipher = Cipher.getInstance(name + (cbc ? "/CBC/NoPadding" : "/ECB/NoPadding"));
        SecretKeySpec spec = new SecretKeySpec(value, name);
        if (cbc) {
            cipher.init(opmode, spec, new IvParameterSpec(iv));
        } else {
            cipher.init(opmode, spec);
        }
        return cipher;
    }

    private static byte[] kcv(Key key) throws GeneralSecurityException {
        return Arrays.copyOf(cipher(key, Cipher.ENCRYPT_MODE, false, null).doFinal(new byte[key.block()]), 3);
    }

    /** Copies result into out and its length into outLen[0]; ERR_SVR_OUT_SPACE when it does not fit. */
    static int copyOut(byte[] result, byte[] out, int[] outLen) {
        if (out == null || out.length < result.length || outLen == null) {
            return JalteDexErrorCode.ERR_SVR_OUT_SPACE;
        }
        System.arraycopy(result, 0, out, 0, result.length);
        outLen[0] = result.length;
        return 0;
    }

    /** The IV for CBC: ivLen bytes of iv, or a zero block when none is given; null when its length is wrong. */
    private static byte[] iv(Key key, byte[] iv, int ivLen) {
        if (iv == null || ivLen == 0) {
            return new byte[key.block()];
        }
        return ivLen == key.block() && ivLen <= iv.length ? Arrays.copyOf(iv, ivLen) : null;
    }

    private static int crypt(Key key, boolean encrypt, int mode, byte[] data, int dataLen, byte[] iv, int ivLen,
                             int paddingMode, byte[] out, int[] outLen) {
        if (key == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if ((mode != 0 && mode != 1) || paddingMode < 0 || paddingMode > 2) {
            return JalteDexErrorCode.ERR_PARAMETER;
        }
        byte[] ivBytes = iv(key, iv, ivLen);
        if (data == null || dataLen < 0 || dataLen > data.length || ivBytes == null) {
            return JalteDexErrorCode.ERR_PARAMETER_LENGTH;
        }
        int block = key.block();
        byte[] input = Arrays.copyOf(data, dataLen);
        if (encrypt && paddingMode == 1) {
            input = Arrays.copyOf(input, (dataLen + block - 1) / block * block);
        } else if (encrypt && paddingMode == 2) {
            int pad = block - dataLen % block;
            input = Arrays.copyOf(input, dataLen + pad);
            Arrays.fill(input, dataLen, input.length, (byte) pad);
        }
        if (input.length % block != 0) {
            return JalteDexErrorCode.ERR_DATA_LENGTH_ERR;
        }
        byte[] result;
        try {
            result = cipher(key, encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, mode == 1, ivBytes).doFinal(input);
        } catch (GeneralSecurityException e) {
            return encrypt ? JalteDexErrorCode.ERR_KEY_ENC : JalteDexErrorCode.ERR_KEY_DEC;
        }
        if (!encrypt && paddingMode == 2) {
            int pad = result.length == 0 ? 0 : result[result.length - 1] & 0xFF;
            if (pad == 0 || pad > block) {
                return JalteDexErrorCode.ERR_BAD_DATA;
            }
            result = Arrays.copyOf(result, result.length - pad);
        }
        return copyOut(result, out, outLen);
    }

    private static int mac(Key key, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] out, int[] outLen) {
        if (key == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if (macMode != 0) {
            return JalteDexErrorCode.ERR_PARAMETER;
        }
        int block = key.block();
        byte[] ivBytes = iv(key, iv, ivLen);
        if (data == null || dataLen < 0 || dataLen > data.length || ivBytes == null) {
            return JalteDexErrorCode.ERR_PARAMETER_LENGTH;
        }
        byte[] input = Arrays.copyOf(data, Math.max(1, (dataLen + block - 1) / block) * block);
        Arrays.fill(input, dataLen, input.length, (byte) 0);
        try {
            byte[] chain = cipher(key, Cipher.ENCRYPT_MODE, true, ivBytes).doFinal(input);
            return copyOut(Arrays.copyOfRange(chain, chain.length - block, chain.length), out, outLen);
        } catch (GeneralSecurityException e) {
            return JalteDexErrorCode.ERR_KEY_ENC;
        }
    }

    /**
     * Keeps a key checked for its algorithm, length and KCV (when one is given).
     */
    private int keep(int keyType, int keyIndex, int alg, byte[] value, byte[] kcv, byte[] ksn) {
        if (alg < ALG_DES || alg > ALG_AES) {
            return JalteDexErrorCode.ERR_KEY_ALG;
        }
        if (!validLength(alg, value.length)) {
            return JalteDexErrorCode.ERR_KEY_LENGTH;
        }
        Key key = new Key(alg, value);
        if (kcv != null && kcv.length > 0) {
            try {
                byte[] own = kcv(key);
                if (kcv.length > own.length || !Arrays.equals(kcv, Arrays.copyOf(own, kcv.length))) {
                    return JalteDexErrorCode.ERR_KEY_KCV;
                }
            } catch (GeneralSecurityException e) {
                return JalteDexErrorCode.ERR_KEY_ENC;
            }
        }
        if (ksn != null && ksn.length > 0) {
            key.ksn = ksn.clone();
        }
        keys.put(slot(keyType, keyIndex), key);
        return 0;
    }

    @Override
    public synchronized int setKeyGroupIdentifier(String strIdentifier) {
        identifier = strIdentifier;
        return 0;
    }

    @Override
    public synchronized int encryptData(int keyIndex, int keyType, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return crypt(find(keyType, keyIndex), true, encryptMode, plainData, plainDataLen, iv, ivLen, paddingMode, outData, outDataLen);
    }

    @Override
    public synchronized int decryptData(int keyIndex, int keyType, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return crypt(find(keyType, keyIndex), false, encryptMode, cipherData, cipherDataLen, iv, ivLen, paddingMode, outData, outDataLen);
    }

    @Override
    public synchronized int genMac(int keyIndex, int keyType, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) {
        return mac(find(keyType, keyIndex), iv, ivLen, data, dataLen, macMode, outData, outDataLen);
    }

    @Override
    public int dukptEncryptData(int keyIndex, int keyUsage, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int dukptDecryptData(int keyIndex, int keyUsage, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public synchronized int dukptGenMac(int keyIndex, int keyUsage, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] outData, int[] outDataLen) {
        return mac(find(TYPE_DUKPT, keyIndex), iv, ivLen, data, dataLen, macMode, outData, outDataLen);
    }

    @Override
    public synchronized int dukptEncryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] plainData, int plainDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return crypt(find(TYPE_DUKPT, keyIndex), true, encryptMode, plainData, plainDataLen, iv, ivLen, paddingMode, outData, outDataLen);
    }

    @Override
    public synchronized int dukptDecryptData_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, int encryptMode, byte[] cipherData, int cipherDataLen, byte[] iv, int ivLen, int paddingMode, byte[] outData, int[] outDataLen) {
        return crypt(find(TYPE_DUKPT, keyIndex), false, encryptMode, cipherData, cipherDataLen, iv, ivLen, paddingMode, outData, outDataLen);
    }

    @Override
    public synchronized int dukptGenMac_X9_24_2017(int keyIndex, int keyUsage, int workingKeyAlg, byte[] iv, int ivLen, byte[] data, int dataLen, int macMode, byte[] macData, int[] macDataLen) {
        return mac(find(TYPE_DUKPT, keyIndex), iv, ivLen, data, dataLen, macMode, macData, macDataLen);
    }

    @Override
    public synchronized int dukptGetKsn(int keyIndex, byte[] ksnData, byte[] ksnDataLen) {
        Key key = find(TYPE_DUKPT, keyIndex);
        if (key == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if (key.ksn == null) {
            return JalteDexErrorCode.ERR_NO_DATA;
        }
        int[] len = new int[1];
        int ret = copyOut(key.ksn, ksnData, len);
        if (ret == 0 && ksnDataLen != null && ksnDataLen.length > 0) {
            ksnDataLen[0] = (byte) len[0];
        }
        return ret;
    }

    @Override
    public synchronized int dukptIncreaseKsn(int keyIndex) {
        Key key = find(TYPE_DUKPT, keyIndex);
        if (key == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if (key.ksn == null) {
            return JalteDexErrorCode.ERR_NO_DATA;
        }
        BigInteger counterMask = BigInteger.ONE.shiftLeft(key.ksn.length == 10 ? 21 : 32).subtract(BigInteger.ONE);
        BigInteger ksn = new BigInteger(1, key.ksn);
        if (ksn.and(counterMask).equals(counterMask)) {
            return JalteDexErrorCode.ERR_KEY_LIMIT;
        }
        // The counter is stepped by plain addition, so every value is used; the DUKPT standards
        // skip counter values with too many one bits (for the 21-bit TDES counter, those with more
        // than ten).
        byte[] next = ksn.add(BigInteger.ONE).toByteArray();
        byte[] fixed = new byte[key.ksn.length];
        int n = Math.min(next.length, fixed.length);
        System.arraycopy(next, next.length - n, fixed, fixed.length - n, n);
        key.ksn = fixed;
        return 0;
    }

    @Override
    public synchronized int getKeyInfo(int keyIndex, int keyType, int kcvType, IKeyInfoResponse keyInfo) {
        Key key = find(keyType, keyIndex);
        if (key == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if (kcvType != 0 && kcvType != 1) {
            return JalteDexErrorCode.ERR_PARAMETER;
        }
        try {
            keyInfo.setKcv(kcvType == 1 ? kcv(key) : null);
        } catch (GeneralSecurityException e) {
            return JalteDexErrorCode.ERR_KEY_ENC;
        }
        keyInfo.setAlgType(key.alg);
        keyInfo.setKeyLen(key.value.length);
        keyInfo.setExist(true);
        return 0;
    }

    @Override
    public synchronized int injectPlainKey(IPlainKeyInfo key) {
        byte[] value = bytes(key.getKeyValue());
        byte[] kcv = bytes(key.getKcv());
        if (value == null) {
            return JalteDexErrorCode.ERR_KEY_VALUE;
        }
        if (kcv == null && key.getKcv() != null) {
            return JalteDexErrorCode.ERR_KEY_KCV;
        }
        return keep(key.getKeyType(), key.getKeyIndex(), key.getKeyAlg(), value, kcv, key.getIksn());
    }

    @Override
    public synchronized int injectCipherKey(ICipherKeyInfo key) {
        Key protection = find(key.getTypeProtectionKey(), key.getIndexProtectionKey());
        if (protection == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        byte[] cipherValue = bytes(key.getCipherKeyValue());
        byte[] kcv = bytes(key.getKcv());
        if (cipherValue == null || cipherValue.length % protection.block() != 0) {
            return JalteDexErrorCode.ERR_KEY_VALUE;
        }
        if (kcv == null && key.getKcv() != null) {
            return JalteDexErrorCode.ERR_KEY_KCV;
        }
        byte[] value;
        try {
            value = cipher(protection, Cipher.DECRYPT_MODE, false, null).doFinal(cipherValue);
        } catch (GeneralSecurityException e) {
            return JalteDexErrorCode.ERR_KEY_DEC;
        }
        return keep(key.getKeyType(), key.getKeyIndex(), key.getKeyAlg(), value, kcv, key.getIksn());
    }

    @Override
    public synchronized int checkKeyExist(int keyIndex, int keyType) {
        return find(keyType, keyIndex) != null ? 0 : JalteDexErrorCode.ERR_KEY_NOT_EXIST;
    }

    @Override
    public synchronized int deleteKey(int keyIndex, int keyType) {
        return keys.remove(slot(keyType, keyIndex)) != null ? 0 : JalteDexErrorCode.ERR_KEY_NOT_EXIST;
    }

    @Override
    public int deleteAllSymKey() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    /** Deletes every key of the current key set. */
    @Override
    public synchronized int deleteKeyGroup() {
        String prefix = identifier + "/";
        keys.keySet().removeIf(name -> name.startsWith(prefix));
        return 0;
    }

    @Override
    public int initRsaKey() {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int dataLen, byte[] outData, int[] outLen, int paddingMode) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public synchronized int loadTr31KeyByIndex(int keyIndex, int keyType, int kbpkIndex, byte[] keyBlockData, int keyBlockLen, byte[] ksnData, int ksnLen, int kcvType, byte[] kcv, int kcvLen) {
        Key kbpk = find(TYPE_MASTER, kbpkIndex);
        if (kbpk == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if (keyBlockData == null || keyBlockLen < 16 || keyBlockLen > keyBlockData.length) {
            return JalteDexErrorCode.ERR_KEY_BLOCK_DATA;
        }
        String block = new String(keyBlockData, 0, keyBlockLen, StandardCharsets.US_ASCII);
        int alg = "DTA".indexOf(block.charAt(7)) + 1;
        byte[] value;
        try {
            if (Integer.parseInt(block.substring(1, 5)) != keyBlockLen) {
                return JalteDexErrorCode.ERR_KEY_BLOCK_DATA;
            }
            byte[] cipherValue = unhex(block.substring(16));
            if (cipherValue.length == 0 || cipherValue.length % kbpk.block() != 0) {
                return JalteDexErrorCode.ERR_KEY_BLOCK_DATA;
            }
            // The decrypted bytes are kept whole as the key; a standard TR-31 key field also
            // carries a two-byte key length and padding, and is encrypted under a key derived from
            // the KBPK, so a block built by the standard does not yield its key here.
            value = cipher(kbpk, Cipher.DECRYPT_MODE, false, null).doFinal(cipherValue);
        } catch (IllegalArgumentException e) {
            return JalteDexErrorCode.ERR_KEY_BLOCK_DATA;
        } catch (GeneralSecurityException e) {
            return JalteDexErrorCode.ERR_KEY_DEC;
        }
        byte[] ksn = ksnData == null ? null : Arrays.copyOf(ksnData, Math.min(ksnLen, ksnData.length));
        byte[] check = kcv == null ? null : Arrays.copyOf(kcv, Math.min(kcvLen, kcv.length));
        return keep(keyType, keyIndex, alg, value, check, ksn);
    }

    @Override
    public int genRsaKeyPair(int keyIndex, int rsaBits, int crtMode, byte[] modulus, int[] pubExp) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int loadRsaPubKey(int keyIndex, int rsaBits, byte[] modulus, int pubExp) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    @Override
    public int getRsaKeyInfoByIndex(int keyType, int keyIndex, byte[] modulus, int[] modulusLen) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }

    /** The public part of the insider's RSA pair at keyIndex; the key type is not looked at. */
    @Override
    public int getRsaPubKey(int keyType, int keyIndex, byte[] modulus, int[] modulusLen, int[] pubExp) {
        KeyPair pair = pos.insider.rsaPair(keyIndex);
        if (pair == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
        byte[] n = publicKey.getModulus().toByteArray();
        if (n[0] == 0) {
            n = Arrays.copyOfRange(n, 1, n.length);
        }
        int ret = copyOut(n, modulus, modulusLen);
        if (ret == 0 && pubExp != null && pubExp.length > 0) {
            pubExp[0] = publicKey.getPublicExponent().intValue();
        }
        return ret;
    }

    @Override
    public synchronized int importKsn(int keyIndex, byte[] ksn, int ksnLen) {
        Key key = find(TYPE_DUKPT, keyIndex);
        if (key == null) {
            return JalteDexErrorCode.ERR_KEY_NOT_EXIST;
        }
        if (ksn == null || (ksnLen != 10 && ksnLen != 12) || ksnLen > ksn.length) {
            return JalteDexErrorCode.ERR_PARAMETER_LENGTH;
        }
        key.ksn = Arrays.copyOf(ksn, ksnLen);
        return 0;
    }

    @Override
    public int keySystemOperation(byte[] operation, int length) {
        return JalteDexErrorCode.ERR_FUNC_NOT_SUPPORTED;
    }
}
