/*
 * Offers string checks and conversions for the SDK: null-or-empty defaults, case-insensitive tests
 * of attribute keys against the reserved lists in NeloConstants, regex checks of custom keys and
 * version names, an MD5 hex digest, and Java-serialization round trips through NeloEncoding text.
 * The functions keep no state of their own. Failures in hashing or serialization are logged
 * through innerLogger and turned into an empty or null result instead of being thrown.
 */
package com.naver.nelo.sdk.android.utils

import android.text.TextUtils
import com.naver.nelo.sdk.android.buffer.NeloEncoding
import com.naver.nelo.sdk.android.constant.NeloConstants
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

object StringUtils {

    /**
     * Must start with a letter, followed by letters, digits, underscore or hyphen; matches() tests
     * the whole key, so a1_b passes and 1a fails.
     */
    private const val VALID_CUSTOM_ATTR_KEY = "[a-zA-Z]+[a-zA-Z0-9_-]*"
    /**
     * The first char is a letter, digit or underscore, and the rest may also include hyphen and
     * dot; 1.0.2-beta passes, while .1 and the empty string fail.
     */
    private const val VALID_VERSION_NAME = "^[a-zA-Z0-9_]+[a-zA-Z0-9-_.]*$"

    @JvmStatic
    fun defaultIsNull(s: String?, defaultReturn: String): String {
        // Both null and empty input give the default.
        if (TextUtils.isEmpty(s)) return defaultReturn
        return s!!
    }

    @JvmStatic
    fun defaultIsNull(o: Any?, defaultReturn: String): String {
        if (o == null) return defaultReturn
        // An object whose toString is empty also yields the default.
        return defaultIsNull(o.toString(), defaultReturn)
    }

    @JvmStatic
    fun isAddingReservedKey(key: String): Boolean {
        // True when the key equals, ignoring case, any reserved keyword or any NOT_OVERRIDE entry.
        for (reservedKey in NeloConstants.RESERVED_KEYWORD) {
            if (key.equals(reservedKey, ignoreCase = true)) {
                return true
            }
        }
        for (notOverrideKey in NeloConstants.NOT_OVERRIDE) {
            if (key.equals(notOverrideKey, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isEmpty(cs: CharSequence?): Boolean {
        return cs == null || cs.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(cs: CharSequence?): Boolean {
        return !isEmpty(cs)
    }

    @JvmStatic
    fun isRemovingReservedKey(key: String): Boolean {
        // Same reserved-keyword check as isAddingReservedKey, but paired with the NOT_REMOVE list.
        for (reservedKey in NeloConstants.RESERVED_KEYWORD) {
            if (key.equals(reservedKey, ignoreCase = true)) {
                return true
            }
        }
        for (notRemoveKey in NeloConstants.NOT_REMOVE) {
            if (key.equals(notRemoveKey, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isValidCustomKey(key: String?): Boolean {
        if (TextUtils.isEmpty(key)) return false
        // The pattern is compiled again on every call.
        val pattern = Pattern.compile(VALID_CUSTOM_ATTR_KEY)
        val matcher = pattern.matcher(key!!)
        return matcher.matches()
    }

    @JvmStatic
    fun isValidVersion(version: String?): Boolean {
        if (version == null) return false
        val pattern = Pattern.compile(VALID_VERSION_NAME)
        val matcher = pattern.matcher(version)
        return matcher.matches()
    }

    @JvmStatic
    fun md5(input: String): String {
        var result = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            // toByteArray encodes as UTF-8. Each digest byte is masked to 0..255 and padded to two
            // hex digits, e.g. 0x0A becomes 0a, giving 32 lowercase chars.
            md.update(input.toByteArray())
            val byteData = md.digest()
            val sb = StringBuilder()
            for (b in byteData) {
                val hexString = StringBuilder(Integer.toHexString(b.toInt() and 0xff))
                while (hexString.length < 2) {
                    hexString.insert(0, "0")
                }
                sb.append(hexString)
            }
            result = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // When MD5 is unavailable, the empty result is returned.
            innerLogger.w("md5 error", e)
        }
        return result
    }

    fun base64String2Object(base64String: String?): Any? {
        var obj: Any? = null
        if (TextUtils.isEmpty(base64String)) {
            return null
        }
        try {
            // Null or empty input returns null, and so does any decode or deserialization failure,
            // which is logged.
            val decode = NeloEncoding.decodeToByteArray(base64String!!)
            ByteArrayInputStream(decode).use { bais ->
                ObjectInputStream(bais).use { ois ->
                    obj = ois.readObject()
                }
            }
        } catch (err: Throwable) {
            innerLogger.w("base64String2Object error", err)
        }
        return obj
    }

    fun object2Base64String(obj: Any?): String? {
        var out: String? = null
        if (obj == null) {
            return null
        }
        try {
            // Null input returns null; a serialization failure is logged and also gives null.
            ByteArrayOutputStream().use { baos ->
                ObjectOutputStream(baos).use { oos ->
                    oos.writeObject(obj)
                    out = NeloEncoding.encodeFromByteArray(baos.toByteArray())
                }
            }
        } catch (err: Throwable) {
            innerLogger.w("object2Base64String error", err)
        }
        return out
    }
}
