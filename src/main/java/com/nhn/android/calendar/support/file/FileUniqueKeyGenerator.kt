/*
 * Builds a key from the device UUID, the current time in milliseconds and a 10-character random
 * suffix, then URL-encodes it as UTF-8.
 */
package com.nhn.android.calendar.support.file

import com.nhn.android.calendar.app.getContext
import com.nhn.android.calendar.support.util.DeviceUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Random

private const val ALPHANUMERIC_CHARS = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ"
private const val RANDOM_SUFFIX_LENGTH = 10

object FileUniqueKeyGenerator {
    fun generateUniqueKey(): String {
        // getContext must return non-null, or the !! throws.
        var key = DeviceUtils.getDeviceUuid(getContext()!!) +
            System.currentTimeMillis() +
            generateRandomSuffix()
        try {
            // Encoding escapes any URL-unsafe characters from the UUID; the digits and uppercase
            // letters pass through unchanged.
            key = URLEncoder.encode(key, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }

        return key
    }

    private fun generateRandomSuffix(): String {
        val random = Random()
        var suffix = ""
        for (i in 0 until RANDOM_SUFFIX_LENGTH) {
            // Each of the 10 characters is drawn uniformly from 36 symbols, giving 36^10 possible
            // suffixes.
            suffix += ALPHANUMERIC_CHARS[random.nextInt(ALPHANUMERIC_CHARS.length)]
        }
        return suffix
    }
}
