/*
 * Hashes strings or bytes and renders the digest as lowercase hex text. The String overloads
 * encode with UTF-8 through toByteArray and hand off to the byte-array overloads. Those fetch a
 * MessageDigest by algorithm name and pass it to toHex. A null input and an unavailable algorithm
 * both end as an empty string.
 */
package com.nhn.android.calendar.core.common.support.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

object ShaCodecUtils {

    @JvmStatic
    fun digest256(plainText: String?): String {
        if (plainText == null) {
            return ""
        }
        return digest256(plainText.toByteArray())
    }

    @JvmStatic
    fun digest64(plainText: String?): String {
        if (plainText == null) {
            return ""
        }
        return digest64(plainText.toByteArray())
    }

    @JvmStatic
    fun digest256(plainText: ByteArray): String {
        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
        }
        val digest = toHex(md, plainText)
        return digest
    }

    @JvmStatic
    fun digest64(plainText: ByteArray): String {
        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance("md5")
        } catch (e: NoSuchAlgorithmException) {
        }
        val digest = toHex(md, plainText)
        return digest
    }

    private fun toHex(digest: MessageDigest?, plainText: ByteArray): String {
        return if (digest != null) {
            // reset clears any earlier state, then digest hashes the whole array in one call.
            digest.reset()
            val bytes = digest.digest(plainText)
            val builder = StringBuilder()
            for (b in bytes) {
                // Masking with 255 turns a signed byte such as -1 into 255 before conversion, so
                // it prints ff and not ffffffff.
                builder.append(Integer.toHexString(b.toInt() and 255))
            }
            builder.toString()
        } else {
            ""
        }
    }
}
