/*
 * Holds what one HTTP call needs, such as the URL, method, timeouts, parameters and headers. By
 * default the body is the parameters as a key-sorted, encoded query string. JsonRequest overrides
 * buildBody to send JSON instead, and applyHeaders copies the headers onto a connection.
 */
package com.naver.login.network.request;

import com.naver.login.network.crypt.SignatureCreator;
import com.naver.login.network.http.HttpMethod;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Http Method, Query String 등 Http Request에 필요한 환경들을 생성하기 위한 Base Class
 */
public class Request {
    public String body;

    public String url;

    public HttpMethod method;

    public int connectTimeout;

    public int readTimeout;

    Map<String, Object> params;

    private Map<String, String> headers;

    public String buildBody() {
        return buildQueryString(params);
    }

    /**
     * 저장된 매개변수를 키 순으로 정렬하여 Query String 형태로 반환한다.
     */
    private static String buildQueryString(Map<String, Object> params) {
        if (params == null || params.size() <= 0) return "";

        // Sorting makes the output independent of map order; for example, keys b and a always give
        // a=...&b=....
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuilder queryString = new StringBuilder();
        for (String key : keys) {
            Object rawValue = params.get(key);
            String value = rawValue == null ? null : rawValue.toString();
            // Entries with a null value are skipped and add no separator.
            if (key == null || value == null) continue;

            if (queryString.length() > 0) {
                queryString.append("&");
            }
            queryString.append(key);
            queryString.append("=");
            try {
                value = SignatureCreator.encode(value);
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            queryString.append(value);
        }
        return queryString.toString();
    }

    /**
     * HttpURLConnection에 HTTP Header 정보를 적용한다.
     */
    public final void applyHeaders(HttpURLConnection connection) {
        // A null connection is a no-op. setRequestProperty must run before the connection
        // connects, or HttpURLConnection throws IllegalStateException.
        if (connection == null) {
            return;
        }

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }
}
