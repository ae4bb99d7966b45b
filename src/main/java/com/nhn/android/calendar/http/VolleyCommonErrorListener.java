/*
 * Volley error listener whose only action is logging the failure's cause.
 */
package com.nhn.android.calendar.http;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyCommonErrorListener implements Response.ErrorListener {

    private static final String TAG = "VolleyCommonErrorListener";

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logs getCause(), which is null for errors that carry no cause; then only the message is
        // logged.
        Log.e(TAG, "onErrorResponse", error.getCause());
    }
}
