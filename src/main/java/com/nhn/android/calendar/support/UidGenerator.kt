/*
 * Generates ids for events and imports. generateUid joins a random UUID, the login id and the
 * current milliseconds. It then encrypts that string with DES under a newly generated key,
 * hex-encodes the bytes and appends the event domain with a "_caldavApp" suffix. generateHashId
 * hashes the login id plus a timestamp with SHA-256. The import ids append a fixed suffix to an
 * MD5 of the given value.
 */
package com.nhn.android.calendar.support

import com.nhn.android.calendar.common.auth.AuthHelper
import com.nhn.android.calendar.common.config.AppConfig
import com.nhn.android.calendar.support.encrypt.ShaCodec
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.experimental.and
import kotlin.jvm.JvmStatic

object UidGenerator {

    @JvmStatic
    fun generateUid(): String {
        val email = AuthHelper.getAuth()
        return buildUid(email.loginId, AppConfig.get().eventDomain)
    }

    private fun buildUid(userId: String, domain: String): String {
        return buildUidWithDomain(buildRandomKey(userId), domain)
    }

    private fun buildRandomKey(userId: String): String {
        // For example, login id "user" gives "<uuid>_user_<millis>", with the milliseconds written
        // in base 10.
        return UUID.randomUUID().toString() + "_" + userId + "_" + System.currentTimeMillis().toString(10)
    }

    private fun buildUidWithDomain(mergeString: String, domain: String): String {
        val encryptMergeString = encryptMergeString(mergeString)
        return "$encryptMergeString@${domain}_caldavApp"
    }

    @JvmStatic
    fun generateHashId(): String {
        val email = AuthHelper.getAuth()
        val valueToSign = email.loginId + ":" + System.currentTimeMillis().toString()
        return ShaCodec.digest256(valueToSign)
    }

    private fun encryptMergeString(mergeString: String): String {
        return encrypt(mergeString)
    }

    private fun encrypt(source: String): String = cryptDes(Cipher.ENCRYPT_MODE, source)

    private fun decrypt(source: String): String = cryptDes(Cipher.DECRYPT_MODE, source)

    // Uses a freshly generated key, so the result only serves as a random-looking token
    private fun cryptDes(cryptMode: Int, source: String): String {
        try {
            val key: SecretKey = KeyGenerator.getInstance("DES").generateKey()
            val cipher = Cipher.getInstance("DES" + "/" + "ECB" + "/" + "PKCS5Padding")
            cipher.init(cryptMode, key)
            val bytes = cipher.doFinal(source.toByteArray())

            return toHexString(bytes)
        } catch (e: Exception) {
            // On any exception the stack trace is printed and an empty string is returned, so the
            // uid would then start with "@".
            e.printStackTrace()
        }
        return ""
    }

    private fun toHexString(source: ByteArray?): String {
        if (source == null) return ""

        val builder = StringBuilder()
        source.forEach {
            // Each byte becomes exactly two hex digits. 0x3A gives "3" then "a". A negative byte
            // such as 0xF5 gives "f", because the high nibble is masked to 0..15 after the shift,
            // then "5" from the low nibble.
            val left = it.and(0xf0.toByte()).toInt().shr(4).and(0xf).toString(16)

            builder.append(left)
            builder.append(it.and(0x0f.toByte()).toString(16))
        }
        return builder.toString()
    }

    private const val IMPORT_SUFFIX = "_import"
    private const val ANDROID_IMPORT_SUFFIX = "_android_import"

    fun toImportId(value: String): String {
        return ShaCodec.md5String(value) + IMPORT_SUFFIX
    }

    fun toAndroidImportId(value: String): String {
        return ShaCodec.md5String(value) + ANDROID_IMPORT_SUFFIX
    }
}
