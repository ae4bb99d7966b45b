/*
 * Turns strings into lowercase hex of DES output and builds CalDAV-style identifiers from a login
 * id. crypt generates a fresh DES key on each call, runs the cipher in ECB mode with PKCS5 padding
 * over the string's default-charset bytes and hex-encodes the result. The id builders feed unique
 * strings through encrypt and append a domain suffix.
 */
package com.nhn.android.calendar.support.encrypt;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.common.auth.AuthHelper;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class DesUtil {

    public static String decrypt(String desStr) {
        return DesUtil.crypt(Cipher.DECRYPT_MODE, desStr);
    }

    public static String encrypt(String desStr) {
        return DesUtil.crypt(Cipher.ENCRYPT_MODE, desStr);
    }

    private static String crypt(int cryptMode, String desStr) {
        try {
            SecretKey key = KeyGenerator.getInstance("DES").generateKey();
            Cipher cipher = null;

            cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(cryptMode, key);
            byte[] utf8 = desStr.getBytes();
            // PKCS5 padding adds 1 to 8 bytes, so n input bytes give 8 * (n / 8 + 1) output bytes
            // with integer division; 5 bytes give 8, and 8 bytes give 16.
            byte[] enc = cipher.doFinal(utf8);

            return DesUtil.toHex(enc);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // Reached only after one of the listed exceptions; a null input instead throws
        // NullPointerException from getBytes, which is not caught.
        return null;
    }

    private static String buildCalDavId(String loginId, String eventDomain) {
        return encrypt(loginId) + "@" + eventDomain + "_caldavApp";
    }

    private static String encryptLoginId(String loginId) {
        return encrypt(loginId);
    }

    public static String getCalDavAccountId() {
        return buildAccountId(AuthHelper.getInstance().getLoginId(), AppContext.getConfig().getEventDomain());
    }

    public static String buildAccountId(String loginId, String eventDomain) {
        // The login id is wrapped as random UUID + "_" + loginId + "_" + current millis before
        // encryption, so repeated calls give different ids.
        return buildCalDavId(buildUniqueSuffix(loginId), eventDomain);
    }

    private static String buildUniqueSuffix(String prefix) {
        return UUID.randomUUID().toString() + "_" + prefix + "_" + System.currentTimeMillis();
    }

    public static String buildImportId(String loginId, String deviceCode) {
        // Unlike buildAccountId no UUID is added, so this id varies only through the timestamp
        // appended after "_import".
        return buildCalDavId(loginId + "_" + deviceCode + "_import" + System.currentTimeMillis(), AppContext.getConfig().getEventDomain());
    }

    private static String toHex(byte[] bArray) {
        if (bArray == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        for (byte b : bArray) {
            // Masking keeps sign extension out: byte 0xFA is int -6, and & 0xf0 gives 0xf0, which
            // shifted right by 4 is 15, giving "f"; the low nibble 10 gives "a", so the result is
            // "fa". Each byte always yields two digits, so 0x0A gives "0a".
            int a = b & 0x000000f0;
            a = (a >> 4);
            sb.append(Integer.toString(a, 16));
            a = b & 0x0000000f;
            sb.append(Integer.toString(a, 16));
        }

        return sb.toString();
    }
}
