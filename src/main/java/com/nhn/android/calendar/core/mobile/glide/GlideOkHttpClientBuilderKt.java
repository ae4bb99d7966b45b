/*
 * Timeout constants, both 15000 milliseconds; buildClient uses CLIENT_TIMEOUT_MILLIS as its
 * connect timeout.
 */
package com.nhn.android.calendar.core.mobile.glide;

public final class GlideOkHttpClientBuilderKt {

    public static final long CLIENT_TIMEOUT_MILLIS = 15000L;

    public static final long TIMEOUT_MILLIS = 15000L;
}
