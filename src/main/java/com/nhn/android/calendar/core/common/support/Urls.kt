/*
 * Converts strings to and from URL encoding as UTF-8. When conversion fails, it logs a warning and
 * keeps the input unchanged.
 */
package com.nhn.android.calendar.core.common.support

import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

object Urls {

    fun decode(value: String): String {
        return try {
            // Also turns "+" into a space. A malformed escape such as a lone "%" throws
            // IllegalArgumentException, and the raw value is returned instead.
            URLDecoder.decode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.w(
                "Unable to convert path parameter value to UTF-8:$value",
                e
            )
            value
        } catch (e: IllegalArgumentException) {
            Timber.w(
                e,
                "Unable to decode path parameter value:$value"
            )
            value
        }
    }

    fun encode(value: String): String {
        var encoded = value
        try {
            encoded = URLEncoder.encode(encoded, "UTF-8")
            // URLEncoder uses form encoding, where a space becomes "+". Replacing it gives "a b" →
            // "a%20b". A literal plus was already encoded as %2B, so it is not affected.
            encoded = encoded.replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            Timber.w(
                "Unable to convert path parameter value to UTF-8:$value",
                e
            )
        }
        return encoded
    }
}
