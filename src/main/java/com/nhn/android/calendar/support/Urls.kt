/*
 * URL helpers: a substring check for download links, plus UTF-8 percent encoding and decoding that
 * log a warning and return the input unchanged when they fail.
 */
package com.nhn.android.calendar.support

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

object Urls {
    /**
     * A null url yields false through StringUtils.contains.
     */
    @JvmStatic
    fun isDownloadUrl(url: String?) = StringUtils.contains(url, "calendar.example/file/download")

    fun decode(value: String): String {
        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.w(e, "Unable to convert path parameter value to UTF-8:$value")

            value
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Unable to decode path parameter value:$value")

            value
        }
    }

    fun encode(value: String): String {
        return try {
            // URLEncoder writes spaces as plus signs, so they are swapped for %20, e.g. "a b"
            // becomes "a%20b"; a literal plus is already %2B, so only spaces are rewritten.
            URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            Timber.w(e, "Unable to convert path parameter value to UTF-8:$value")

            value
        }
    }
}
