/*
 * Generates identifiers. A schedule id joins a random UUID, the login id and the current millis
 * into a token, then encrypts it, hex-encodes it and appends a domain tag. A subject id passes the
 * login id and the time to ShaCodecUtils.digest256. An import id hashes its input with digest64
 * and adds a suffix. Schedule ids pass through makeUid, makeUniqueToken, buildUid, encryptAesGcm
 * and toHexString, in that order.
 */
package com.nhn.android.calendar.core.common.support

import com.nhn.android.calendar.core.common.support.util.ShaCodecUtils
import java.util.UUID
import kotlin.experimental.and
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.jvm.JvmStatic

object UidGenerator {
    private const val DEFAULT_DOMAIN = "calendar.example"
    private const val IMPORT_SUFFIX = "_import"
    private const val ANDROID_IMPORT_SUFFIX = "_android_import"

    private fun buildUid(uniqueToken: String, domain: String): String {
        return "${encrypt(uniqueToken)}@${domain}_caldavApp"
    }

    private fun encrypt(value: String): String {
        return encryptAesGcm(value)
    }

    /**
     * A fresh random AES key is generated on each call and never kept, and GCM picks its own IV,
     * so the output only serves as a random-looking hex string. On any exception the stack trace
     * is printed and the result is empty, so the uid then starts directly with "@".
     */
    private fun encryptAesGcm(value: String): String {
        return try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            val key: SecretKey = keyGenerator.generateKey()
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // Kotlin's toByteArray encodes the string as UTF-8.
            val byteTextEncrypted = cipher.doFinal(value.toByteArray())
            toHexString(byteTextEncrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun makeUid(codeBase: String, domain: String): String {
        val uniqueToken: String = makeUniqueToken(codeBase)
        return buildUid(uniqueToken, domain)
    }

    private fun makeUniqueToken(codeBase: String): String {
        return "${UUID.randomUUID()}_${codeBase}_${System.currentTimeMillis()}"
    }

    /**
     * Each byte becomes two lowercase hex digits, so the output is twice the input length.
     */
    private fun toHexString(block: ByteArray?): String {
        if (block == null) {
            return ""
        }
        val iterator: Iterator<Byte> = block.iterator()
        val classicSumBuilder = StringBuilder()
        var byte: Byte

        var high: Int
        var low: Int
        while (iterator.hasNext()) {
            byte = iterator.next()
            // For example, byte 0xA5 (-91) masked with 0xF0 gives -96, and shifting right by 4
            // gives -6. The final mask with 0xF drops the sign bits, leaving 10, which prints as
            // "a".
            high = byte.and(0xF.inv().toByte()).toShort().toInt().shr(4).and(0xF)
            classicSumBuilder.append(high.toString(radix = 16))
            // Masking with 0x0F keeps the low nibble: 0xA5 gives 5, so the byte prints as "a5".
            low = byte.toShort().and(0xF.toShort()).toInt()
            classicSumBuilder.append(low.toString(radix = 16))
        }
        return classicSumBuilder.toString()
    }

    @JvmStatic
    fun makeScheduleId(loginId: String): String {
        return makeUid(loginId, DEFAULT_DOMAIN)
    }

    @JvmStatic
    fun makeSubjectId(loginId: String): String {
        // Adding the current millis makes repeated calls for the same login id produce different
        // ids.
        return ShaCodecUtils.digest256(loginId + ":" + System.currentTimeMillis())
    }

    /**
     * The result is deterministic: the same value always gives the same id. The suffix tells these
     * ids apart from Android import ids.
     */
    fun makeImportId(value: String): String {
        return ShaCodecUtils.digest64(value) + IMPORT_SUFFIX
    }

    fun makeAndroidImportId(value: String): String {
        return ShaCodecUtils.digest64(value) + ANDROID_IMPORT_SUFFIX
    }
}
