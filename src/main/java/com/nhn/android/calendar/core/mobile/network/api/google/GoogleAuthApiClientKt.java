/*
 * Holds fixed OAuth client settings for Google sign-in. The two grant types are the standard OAuth
 * 2.0 values for exchanging an authorization code and for refreshing a token.
 */
package com.nhn.android.calendar.core.mobile.network.api.google;

import org.jetbrains.annotations.NotNull;

public final class GoogleAuthApiClientKt {
    @NotNull private static final String CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    @NotNull private static final String SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";
    @NotNull private static final String REDIRECT_URI = "http://localhost";
    @NotNull private static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    @NotNull private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
}
