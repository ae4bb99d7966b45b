package com.navercorp.nid.crypto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature를 만들기 위한 static 클래스를 둠.
 *
 */
@Deprecated
public class SignatureCreator {

    /**
     * byte[]를 hex 포맷 문자열로 변환.
     * @param data  hex 포맷으로 바꿀 바이트배열
     * @return
     */
    @NonNull
    public static String byteToHexString(@NonNull byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two, e.g. 0x0A
            // gives "10a" and then "0a".
            sb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * RFC 3986 percent encoded string을 만든다.
     * @param s
     * @return
     * @throws UnsupportedEncodingException
     */
    @NonNull
    public static String percentEncode(@Nullable String s) throws UnsupportedEncodingException {
        String encoded = "";
        // Null encodes to an empty string instead of throwing.
        if (s == null) {
            encoded = "";
        } else {
            // URLEncoder does form encoding: a space becomes + and * is left as is, while a
            // literal + is already %2B. For example, "a b*~" becomes "a%20b%2A~".
            encoded = URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A")
                    .replace("%7E", "~"); // replace for RFC 3986 compatibility.
        }
        return encoded;
    }

    /**
     * SHA-256으로 text를 해쉬 후 바이트배열로 리턴
     * @param text
     * @return
     */
    @Nullable
    public static byte[] sha256bytes(@NonNull String text) {
        // Null or empty text returns null without hashing.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(text.getBytes());
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return text.getBytes();
    }

    /**
     * SHA-1으로 text를 해쉬 후 hex 포맷 문자열로 리턴
     * @param str
     * @return
     */
    @Nullable
    public static String sha1(@NonNull String str) {
        // Null or empty input is returned unchanged, not hashed.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String digested = str;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(str.getBytes());
            // Yields 40 lowercase hex chars.
            digested = byteToHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        return digested;
    }

    /**
     * SHA-256으로 text를 해쉬 후 hex 포맷 문자열로 리턴
     * @param s
     * @return
     */
    @Nullable
    public static String sha256(@NonNull String s) {
        // Null or empty input is returned unchanged, not hashed.
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        String res = s;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(s.getBytes());
            byte[] sha = digest.digest();

            // Yields 64 lowercase hex chars.
            res = byteToHexString(sha);
        } catch (NoSuchAlgorithmException e) {
        }
        return res;
    }

    /**
     * 주어진 secret 뒤에 해쉬 키를 붙여 SHA-1로 해쉬한 문자열을 생성
     * @param secret
     * @return
     */
    public static String hashScret(String secret) {
        String hashKey = "YOUR_HASH_KEY";

        // The key is appended after the secret. A null secret first becomes the text "null".
        secret += hashKey;

        return sha1(secret);
    }
}
