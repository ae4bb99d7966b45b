/*
 * Adds the current credential to a header map, under the header name taken from the API config;
 * the map is left unchanged when the credential is null or empty.
 */
package com.nhn.android.calendar.http;

import android.text.TextUtils;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.common.auth.AuthHelper;

import java.util.Map;

public class RequestHelper {

    public static void addAuthorization(Map<String, String> headers) {
        String credential = AuthHelper.getInstance().getCredential();
        if (!TextUtils.isEmpty(credential)) {
            headers.put(AppContext.getApiConfig().getAuthorizationType(), "" + credential);
        }
    }

}
