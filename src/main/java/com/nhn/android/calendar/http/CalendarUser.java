/*
 * Asks the server whether the current account is a calendar user. It sends a GET through the
 * shared Volley queue and blocks on a RequestFuture for up to three seconds. Only a response body
 * equal to "true" gives true; errors, timeouts and any other body give false.
 */
package com.nhn.android.calendar.http;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.support.util.LogUtils;

import java.util.concurrent.TimeUnit;

public class CalendarUser {

    private static final String logTag = LogUtils.getTag(CalendarUser.class);

    public boolean hasCalendarUser = false;

    /**
     * Blocks the calling thread until the response arrives or three seconds pass.
     */
    public static boolean isCalendarUser() {

        final RequestFuture<String> future = RequestFuture.newFuture();
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(logTag, "CalendarUser search api error, response: ", error);
                // Forwarding the error makes future.get throw at once instead of waiting out the
                // timeout.
                future.onErrorResponse(error);
            }
        };

        StringObjectRequest request = new StringObjectRequest(Request.Method.GET, getSearchUrl(), future, errorListener);
        AppComponents.requestQueue().add(request);

        try {
            String isExistCalendarUser = future.get(3, TimeUnit.SECONDS);
            if (TextUtils.equals(isExistCalendarUser, "true")) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(logTag, "CalendarUser search api Exception: ", e);
        }
        return false;
    }

    private static String getSearchUrl() {
        return AppContext.getApiConfig().getCalendarUserUrl();
    }
}
