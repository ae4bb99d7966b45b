package com.navercorp.performance.monitor.util

import android.content.Context
import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest

class DeviceID {
    companion object {
        private const val NTRACKER_CLIENTID_PREFIX: String = "a"

        private fun generateClientId(context: Context): String {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Result is "a" followed by 32 hex digits, 33 characters in all.
            return NTRACKER_CLIENTID_PREFIX + hashMD5(androidId)
        }

        /**
         * If clientId is not generated yet, generates a new one.
         * @return clientId: the client identifier of this device.
         */
        private fun getClientId(context: Context?): String {
            if (context == null) {
                return "INVALID-CLIENT-ID"
            }
            var clientId = "" // the return value
            if (clientId.isEmpty()) {
                clientId = generateClientId(context)
            }

            if (clientId.isEmpty()) {
                return "CLIENT-ID_GENERATION-FAIL"
            }
            return clientId
        }

        private fun hashMD5(input: String): String {
            val md = MessageDigest.getInstance("MD5") // 16 bytes (128 bits)
            // toByteArray() encodes as UTF-8, so the same ANDROID_ID always yields the same
            // digest.
            val messageDigest = md.digest(input.toByteArray())
            // To handle the hashcode starting with 0, convert them to BigInteger first and then use toString(16)
            val no = BigInteger(1, messageDigest) // to positive BigInteger
            // E.g. a digest whose first byte is 0x0f prints as only 31 digits; padding restores
            // the leading "0".
            return no.toString(16).padStart(32, '0') // 32 hexadecimal digits
        }

        /**
         * Returns a sampling index derived from the clientId (device).
         * Returns between 0 and 99, or Int.MAX_VALUE if it cannot be computed.
         * @return the sampling index used to record log
         */
        fun getSamplingIndex(context: Context?): Int {
            if (context == null) return Int.MAX_VALUE
            // The first 3 characters are the "a" prefix plus two hash digits, so the parsed value
            // lies in 0xa00..0xaff (2560..2815); e.g. "a1f" is 2591, giving 91.
            return try {
                // Take only the first 3 hexadecimal characters of the clientId and calculate the remainder.
                getClientId(context).take(3).toInt(16) % 100
            } catch (e: RuntimeException) {
                // If an exception occurs during the above processing, fall back to Int.MAX_VALUE.
                Int.MAX_VALUE
            }
        }
    }
}
