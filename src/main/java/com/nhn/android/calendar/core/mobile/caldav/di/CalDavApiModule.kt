/*
 * Builds the two OkHttp clients used for CalDAV traffic: a Google client with a fixed header
 * interceptor, and a general client whose headers come from an injected CalDavApiHeaderProvider
 * and which also adds a cookie interceptor. Both put the header interceptor before the unzipping
 * one.
 */
package com.nhn.android.calendar.core.mobile.caldav.di

import com.nhn.android.calendar.core.mobile.caldav.CalDavApiHeaderProvider
import com.nhn.android.calendar.core.mobile.caldav.intercepter.CalDavHeaderInterceptor
import com.nhn.android.calendar.core.mobile.caldav.intercepter.CookieInterceptor
import com.nhn.android.calendar.core.mobile.caldav.intercepter.GoogleCalDavHeaderInterceptor
import com.nhn.android.calendar.core.network.interceptor.UnzippingInterceptor

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

object CalDavApiModule {
    @JvmStatic
    fun createGoogleOkHttpClient(): OkHttpClient {
        return OkHttpClient
            .Builder()
            .addInterceptor(GoogleCalDavHeaderInterceptor())
            .addInterceptor(UnzippingInterceptor())
            .build()
    }

    @JvmStatic
    fun createOkHttpClient(calDavApiHeaderProvider: CalDavApiHeaderProvider): OkHttpClient {
        // OkHttp runs interceptors on the request in the order added and on the response in
        // reverse, so CookieInterceptor sees the response first.
        return OkHttpClient
            .Builder()
            .addInterceptor(CalDavHeaderInterceptor(calDavApiHeaderProvider))
            .addInterceptor(UnzippingInterceptor())
            .addInterceptor(CookieInterceptor())
            .build()
    }
}
