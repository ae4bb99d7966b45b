/*
 * Supplies LiveOps requests with the login cookie and device hash given at init, sent as the
 * Cookie and device_hash headers.
 */
package com.nhn.android.calendar.core.config.remote

import com.navercorp.liveops.core.data.remote.interceptor.HeaderCreator

/**
 * 부족한 헤더정보(Cookie 등)를 채우기 위해 사용되는 클래스.
 */
class LiveOpsHeader(private val loginCookie: String, private val deviceHash: String) : HeaderCreator {
    override fun create(): Map<String, String> {
        // If building the map throws, the stack trace is printed and no headers are sent.
        return try {
            mapOf(
                    "Cookie" to loginCookie,
                    "device_hash" to deviceHash
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyMap()
        }
    }
}
