/*
 * Volley string request that always uses POST and returns the headers and form parameters it was
 * built with. The shorter constructors fill in empty headers and null parameters.
 */
package com.nhn.android.calendar.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Collections;
import java.util.Map;

public class StringRequest extends com.android.volley.toolbox.StringRequest {

    private final Map<String, String> headers;

    private final Map<String, String> params;

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // With null params, Volley's default body handling sends no request body.
        this(url, listener, errorListener, Collections.emptyMap(), null);
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> headers) {
        this(url, listener, errorListener, headers, null);
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> headers, Map<String, String> params) {
        // The method is always POST, whichever constructor is used.
        super(Method.POST, url, listener, errorListener);
        this.headers = headers;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the map passed in; the short constructor supplies an empty map.
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return params;
    }
}
