/*
 * Request helpers for the cookie guard. One checks for a Cookie header, and the other returns a
 * rebuilt copy without Cookie and four app identity headers, leaving the receiver unchanged.
 */
@file:JvmName("CookieHostGuardInterceptorKt")

package com.nhn.android.calendar.core.network.interceptor

import okhttp3.Request

fun Request.hasCookieHeader(): Boolean =
    header("Cookie") != null

fun Request.stripCookieHeaders(): Request =
    newBuilder()
        .removeHeader("Cookie")
        .removeHeader("NaverAppInfo")
        .removeHeader("x-cal-uid")
        .removeHeader("x-cal-cid")
        .removeHeader("x-cal-icaluid")
        .build()
