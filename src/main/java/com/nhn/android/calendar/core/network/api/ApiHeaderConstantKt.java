/*
 * Holds the HTTP header names used by the API interfaces: cookie, user agent, encoding and content
 * type, push token, app info, sync mode, and the custom uid and calendar-id headers that CloudApi
 * sends.
 */
package com.nhn.android.calendar.core.network.api;

import org.jetbrains.annotations.NotNull;

public final class ApiHeaderConstantKt {
    @NotNull
    public static final String PUSH_DEVICE_TOKEN_HEADER = "NPushDeviceToken";
    @NotNull
    public static final String COOKIE_HEADER = "Cookie";
    @NotNull
    public static final String USER_AGENT_HEADER = "User-Agent";
    @NotNull
    public static final String UID_HEADER = "x-cal-uid";
    @NotNull
    public static final String CID_HEADER = "x-cal-cid";
    @NotNull
    public static final String ICAL_UID_HEADER = "x-cal-icaluid";
    @NotNull
    public static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
    @NotNull
    public static final String SYNC_MODE_HEADER = "SyncMode";
    @NotNull
    public static final String NAVER_APP_INFO_HEADER = "NaverAppInfo";
    @NotNull
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    /**
     * Depth and Destination are standard WebDAV headers: Depth sets PROPFIND scope, and
     * Destination gives the COPY or MOVE target.
     */
    @NotNull
    public static final String DEPTH_HEADER = "Depth";
    @NotNull
    public static final String DESTINATION_HEADER = "Destination";
    @NotNull
    public static final String NAVER_CALDAV_VERSION_HEADER = "NaverCaldavVersion";
}
