/*
 * Provides authenticated AES-GCM encryption of strings with a key string from Keybox. The output
 * is lowercase hex of a 12-byte random IV followed by the cipher output, which is the ciphertext
 * plus a 16-byte tag. encrypt and decrypt fetch the key on every call and hand off to the
 * package-private WithKey methods, which take the key directly. Malformed hex, data too short to
 * hold ciphertext, or a null key give null instead of an exception, while a wrong key or altered
 * data makes doFinal throw.
 */
package com.nhn.android.calendar.data.cookie;

import com.naver.android.keybox.Keybox;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM 암호화/복호화. 암호문은 IV(12바이트) 뒤에 암호화 결과를 붙인 16진수 문자열이다.
 */
public final class AES_GCM {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;
    /**
     * GCM depends on never repeating an IV under one key; a fresh random 12-byte IV per call,
     * drawn from this one shared SecureRandom, makes a repeat unlikely.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private AES_GCM() {
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            // %02x zero-pads to two lowercase digits, so the output is always twice the byte
            // count; there is no null check because callers pass arrays they have just built.
            builder.append(String.format("%02x", bytes[i] & 255));
        }

        return builder.toString();
    }

    public static String decrypt(String encrypted) throws Exception {
        String key = Keybox.getAesKey256();
        return decryptWithKey(encrypted, key);
    }

    static String decryptWithKey(String encrypted, String key) throws Exception {
        byte[] data = hexToBytes(encrypted);
        if (data != null) {
            // The data needs more than the 12 IV bytes, so a 24-character hex string (exactly 12
            // bytes) returns null.
            if (data.length <= 12) {
                return null;
            } else if (key == null) {
                return null;
            } else {
                byte[] iv = new byte[12];
                System.arraycopy(data, 0, iv, 0, 12);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
                GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
                // In decrypt mode, doFinal checks the trailing 128-bit tag, and a wrong key or
                // changed byte throws AEADBadTagException instead of returning text.
                cipher.init(2, keySpec, gcmSpec);
                byte[] decrypted = cipher.doFinal(data, 12, data.length - 12);
                return new String(decrypted, StandardCharsets.UTF_8);
            }
        } else {
            return null;
        }
    }

    public static String encrypt(String plain) throws Exception {
        String key = Keybox.getAesKey256();
        return encryptWithKey(plain, key);
    }

    static String encryptWithKey(String plain, String key) throws Exception {
        if (plain != null && key != null) {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(1, keySpec, gcmSpec);
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Layout trace: plaintext "hi" is 2 bytes, GCM output is 2 plus a 16-byte tag for 18
            // bytes, and adding the IV gives 30 bytes, or 60 hex characters.
            byte[] result = new byte[12 + encrypted.length];
            System.arraycopy(iv, 0, result, 0, 12);
            System.arraycopy(encrypted, 0, result, 12, encrypted.length);
            return bytesToHex(result);
        } else {
            return null;
        }
    }

    private static byte[] hexToBytes(String hex) {
        // Odd lengths and non-hex pairs are rejected as null rather than truncated or thrown, so
        // decryptWithKey reports malformed input by returning null.
        if (hex != null && !hex.isEmpty() && hex.length() % 2 == 0) {
            byte[] bytes = new byte[hex.length() / 2];

            for(int i = 0; i < bytes.length; ++i) {
                String pair = hex.substring(i * 2, i * 2 + 2);

                try {
                    bytes[i] = (byte)Integer.parseInt(pair, 16);
                } catch (NumberFormatException e) {
                    return null;
                }
            }

            return bytes;
        } else {
            return null;
        }
    }
}
