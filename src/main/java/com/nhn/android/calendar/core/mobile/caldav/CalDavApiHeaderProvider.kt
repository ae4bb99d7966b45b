package com.nhn.android.calendar.core.mobile.caldav

/**
 * Values of the headers that CalDavHeaderInterceptor puts on every CalDAV request. Each read may
 * give a new value (the token and sync mode change while the app runs).
 */
interface CalDavApiHeaderProvider {
    val authToken: String
    val fcmHeader: String
    val apiVersion: String
    val agentInfo: String
    val userAgent: String
    val syncMode: String
}
