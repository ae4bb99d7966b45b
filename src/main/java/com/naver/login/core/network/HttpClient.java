/*
 * Holds a request builder whose state starts with the default method from Http.METHOD, no body,
 * and empty header and parameter maps.
 */
package com.naver.login.core.network;

import java.util.HashMap;
import java.util.Map;

public class HttpClient {

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class Builder {

        private String method;
        private String body;

        private Map<String, String> headers;
        private Map<String, String> params;

        public Builder() {
            method = Http.METHOD.defaultMethod;
            body = null;

            headers = new HashMap<>();
            params = new HashMap<>();
        }

    }

}
