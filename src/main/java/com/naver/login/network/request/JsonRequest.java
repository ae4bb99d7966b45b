/*
 * Sends the request parameters as a JSON object string rather than a query string. No parameters,
 * or any exception while building, gives an empty body.
 */
package com.naver.login.network.request;

import com.naver.login.core.util.SafetyStackTracer;

import java.util.Set;

import org.json.JSONObject;

/**
 * Json 포멧 Request를 지원하는 Base Class
 */
public class JsonRequest extends Request {
    @Override
    public final String buildBody() {
        try {
            String body = "";
            if (params != null && params.size() > 0) {
                JSONObject json = new JSONObject();
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    Object value = params.get(key);
                    // In org.json a null value removes the key, so null parameters are left out of
                    // the body.
                    json.put(key, value);
                }
                body = json.toString();
            }
            return body;
        } catch (Exception e) {
            SafetyStackTracer.print("JsonRequest", e);
        }
        return "";
    }
}
