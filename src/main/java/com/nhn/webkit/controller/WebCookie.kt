/*
 * Models a cookie and renders it as a name=value string with optional domain, path, expires,
 * httpOnly and secure attributes. Rendering checks expires against an HTTP date pattern in GMT,
 * omits it if unparsable, and records the outcome in isValidExpires.
 */
package com.nhn.webkit.controller

import java.text.SimpleDateFormat
import java.text.ParseException
import java.util.Locale
import java.util.TimeZone

data class WebCookie(
        val name: String,
        val value: String,
        val domain: String? = null,
        val path: String? = null,
        var expires: String? = null,
        val httpOnly: Boolean = false,
        val secure: Boolean = false) {

    companion object {
        const val EXPIRES_TO_REMOVE = "Thu, 01 Jan 1970 00:00:00 GMT"

        /**
         * The US locale means day and month names must be English; a parse failure returns false.
         */
        fun isValidCookieExpires(expires: String): Boolean {
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")

            return try {
                dateFormat.parse(expires) != null
            } catch (e: ParseException) {
                false
            }
        }
    }

    /**
     * Only toString updates this; it stays true until a rendering finds expires unparsable.
     */
    var isValidExpires = true

    fun setRemoveCookie() {
        expires = EXPIRES_TO_REMOVE
    }

    override fun toString(): String {
        var cookie = "$name=$value" +
                (domain?.let { ";domain=$domain" } ?: "") +
                (path?.let { ";path=$path" } ?: "")

        expires?.let {
            // For example, "Thu, 01 Jan 1970 00:00:00 GMT" parses and is appended, while
            // "tomorrow" fails and is left out.
            isValidExpires = isValidCookieExpires(expires!!)
            if (isValidExpires) {
                cookie += ";expires=$expires"
            }
        }
        cookie += (if (httpOnly){";httpOnly"}else{""}) +
                (if (secure) {";secure"}else{""})

        return cookie
    }
}
