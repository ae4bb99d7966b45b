/*
 * Converts strings to and from Base64 text, first encoding them as UTF-8 bytes. In-memory
 * conversions use the URL-safe alphabet with no line breaks. File conversions use the default
 * Base64 flags, so encodeToFile and decodeFromFile must be used as a pair. Writing turns any
 * failure into UnexpectedSecurityException. Reading returns the caller's default on a missing file
 * or on any error.
 */
package com.naver.nelo.sdk.android.buffer

import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import com.naver.nelo.sdk.android.exceptions.UnexpectedSecurityException
import com.naver.nelo.sdk.android.utils.innerLogger
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets

object NeloEncoding {

    internal fun encodeFromByteArray(input: ByteArray): String {
        // The two flags are separate bits, so adding them works like OR. The output uses '-' and
        // '_' with no newlines, and decodeToByteArray must use the same flags to read it back.
        return Base64.encodeToString(input, Base64.NO_WRAP + Base64.URL_SAFE)
    }

    internal fun decodeToByteArray(input: String): ByteArray {
        return Base64.decode(input, Base64.NO_WRAP + Base64.URL_SAFE)
    }

    fun encodeString(s: String): String {
        return encodeFromByteArray(s.toByteArray(StandardCharsets.UTF_8))
    }

    fun decodeString(s: String): String {
        return String(decodeToByteArray(s), Charsets.UTF_8)
    }

    @Throws(UnexpectedSecurityException::class)
    fun encodeToFile(originalString: String, destFile: File) {
        try {
            // createNewFile does nothing if the file exists, and FileOutputStream then truncates
            // it, so any old content is replaced.
            destFile.createNewFile()
            FileOutputStream(destFile).use { fos ->
                Base64OutputStream(fos, Base64.DEFAULT).use { out ->
                    out.write(originalString.toByteArray(StandardCharsets.UTF_8))
                }
            }
        } catch (ex: Exception) {
            // Any I/O failure, such as a missing parent directory, reaches the caller as this
            // checked exception.
            throw UnexpectedSecurityException(ex)
        }
    }

    fun decodeFromFile(srcFile: File, defaultString: String?): String? {
        try {
            if (!srcFile.exists()) {
                // A missing file is not treated as an error, so nothing is logged here.
                return defaultString
            }

            FileInputStream(srcFile).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    Base64InputStream(bis, Base64.DEFAULT).use { base64In ->
                        ByteArrayOutputStream().use { outputStream ->
                            val buffer = ByteArray(1024)
                            var length: Int
                            // Each read gives at most 1024 decoded bytes, and the loop stops at
                            // -1.
                            while (base64In.read(buffer).also { length = it } != -1) {
                                outputStream.write(buffer, 0, length)
                            }

                            val decodedResult =  String(outputStream.toByteArray(),
                                StandardCharsets.UTF_8)
                            return decodedResult
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The error is only logged and the default is returned, so callers cannot tell a
            // corrupt file from a missing one.
            innerLogger.w("decodeFromFile error",
                UnexpectedSecurityException(e))
        }
        return defaultString
    }
}
