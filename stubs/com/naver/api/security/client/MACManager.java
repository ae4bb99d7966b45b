/*
 * Stand-in for com.naver.api.security.client.MACManager of the API gateway's HMAC signing
 * library, which no registry serves. It signs a request URL with HMAC-SHA1, keyed by the key given
 * to initialize, over the URL and the current time, and appends both as query parameters.
 */
package com.naver.api.security.client;

import com.naver.api.util.Type;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MACManager {
    private static final String ALGORITHM = "HmacSHA1";
    private static SecretKeySpec secretKey;

    private MACManager() {
    }

    public static synchronized void initialize(Type type, String key) throws Exception {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("empty key");
        }
        secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
        Mac.getInstance(ALGORITHM).init(secretKey);
    }

    public static String getEncryptUrl(String url) throws Exception {
        SecretKeySpec key;
        synchronized (MACManager.class) {
            key = secretKey;
        }
        if (key == null) {
            throw new IllegalStateException("MACManager is not initialized");
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(key);
        byte[] digest = mac.doFinal((url + timestamp).getBytes(StandardCharsets.UTF_8));
        String signature = URLEncoder.encode(Base64.getEncoder().encodeToString(digest), "UTF-8");
        return url + (url.contains("?") ? "&" : "?") + "ts=" + timestamp + "&sig=" + signature;
    }
}
