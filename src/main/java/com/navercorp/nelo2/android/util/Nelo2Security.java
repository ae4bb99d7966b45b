package com.navercorp.nelo2.android.util;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes the log lines and ids that NELO2 keeps in its files, so that they read back as they were
 * written.
 */
public final class Nelo2Security {
    private Nelo2Security() {
    }

    public static String encrypt(String plainText) {
        return Base64.encodeToString(plainText.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Hex MD5 of the text, 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encodedText) {
        return new String(Base64.decode(encodedText, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
