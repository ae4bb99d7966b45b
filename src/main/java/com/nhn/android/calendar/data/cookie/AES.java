/*
 * Encrypts strings with the JCE "AES" transformation and a key string from Keybox, producing
 * lowercase hex, and reverses that in decrypt. bytesToHex and hexToBytes are the codecs on either
 * side. The key is fetched on the first encrypt or decrypt call and kept in a static field that
 * both share, so later calls reuse it while it is non-null.
 */
package com.nhn.android.calendar.data.cookie;

import com.naver.android.keybox.Keybox;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private static String aesKey = null;

    public AES() {
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            StringBuffer buffer = new StringBuffer(bytes.length * 2);

            for(int i = 0; i < bytes.length; ++i) {
                // Masking to 0..255 makes negative bytes positive, and prefixing '0' then keeping
                // the last two characters pads to two digits. For example, 10 becomes "0a" and
                // stays "0a", while -1 becomes 255, then "0ff", then "ff".
                String hex = "0" + Integer.toHexString(255 & bytes[i]);
                buffer.append(hex.substring(hex.length() - 2));
            }

            return buffer.toString();
        } else {
            return null;
        }
    }

    public static String decrypt(String encrypted) throws Exception {
        if (aesKey == null) {
            aesKey = Keybox.getAesKey();
        }

        // getBytes() uses the platform default charset, and the resulting key length must be one
        // AES accepts (16, 24 or 32 bytes) or init throws.
        SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE, and the 1 used in encrypt is Cipher.ENCRYPT_MODE; both
        // must use the same key and transformation.
        cipher.init(2, keySpec);
        byte[] decrypted = cipher.doFinal(hexToBytes(encrypted));
        return new String(decrypted, "UTF-8");
    }

    public static String encrypt(String plain) throws Exception {
        if (aesKey == null) {
            aesKey = Keybox.getAesKey();
        }

        // The key is fetched even for a null input, which then returns null without encrypting.
        if (plain == null) {
            return null;
        } else {
            SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(1, keySpec);
            byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
            return bytesToHex(encrypted);
        }
    }

    public static byte[] hexToBytes(String hex) {
        if (hex != null && hex.length() != 0) {
            // Reads pairs left to right, so with an odd length the last character is left out:
            // "abc" gives {0xab}. A non-hex pair throws NumberFormatException.
            byte[] bytes = new byte[hex.length() / 2];

            for(int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte)Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }

            return bytes;
        } else {
            return null;
        }
    }
}
