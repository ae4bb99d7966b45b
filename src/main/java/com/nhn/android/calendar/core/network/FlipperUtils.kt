package com.nhn.android.calendar.core.network

import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

/**
 * Flipper interceptor 설정 유틸리티 클래스
 */
object FlipperUtils {

    /**
     * Leaves the builder untouched, so no interceptor is added however often it is called.
     */
    @JvmStatic
    fun addNetworkInterceptor(builder: OkHttpClient.Builder) {
    }
}
