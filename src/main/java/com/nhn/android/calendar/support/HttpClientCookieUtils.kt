/*
 * Collects the Set-Cookie header values from a commons-httpclient response, each trimmed and
 * ending in a semicolon.
 */
package com.nhn.android.calendar.support

import org.apache.commons.httpclient.HttpMethodBase
import org.apache.commons.lang3.StringUtils

object HttpClientCookieUtils {
    @JvmStatic
    fun getCookies(method: HttpMethodBase): List<String> {
        val list = mutableListOf<String>()
        method.getResponseHeaders("Set-Cookie")?.forEach {
            // A value of "a=b " becomes "a=b;", while "a=b;" stays unchanged.
            list.add(StringUtils.trim(it.value).let { value ->
                if (StringUtils.endsWith(value, ";")) {
                    value
                } else {
                    "$value;"
                }
            })
        }

        return list
    }
}
