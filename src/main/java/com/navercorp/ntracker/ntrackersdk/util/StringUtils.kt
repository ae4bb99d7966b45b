/*
 * Returns the MD5 digest of the string's UTF-8 bytes as lowercase hex, without leading zeros.
 */
package com.navercorp.ntracker.ntrackersdk.util

import java.math.BigInteger
import java.security.MessageDigest

class StringUtils {
    companion object {
        fun hashMD5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            return BigInteger(1, md.digest(input.toByteArray())).toString(16)
        }
    }
}
