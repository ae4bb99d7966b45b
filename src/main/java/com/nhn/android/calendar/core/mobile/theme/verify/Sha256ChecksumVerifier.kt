/*
 * Computes a file's SHA-256 by streaming the file through one fixed buffer, so the whole file is
 * never held in memory. It then compares the hex result with the expected string.
 */
package com.nhn.android.calendar.core.mobile.theme.verify

import java.io.File
import java.security.MessageDigest
import javax.inject.Inject

/**
 * Compares the file's SHA-256, as hex, with the expected checksum; case is ignored.
 */
class Sha256ChecksumVerifier @Inject constructor() : ChecksumVerifier {

    override fun verify(file: File, expectedChecksum: String): Boolean {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        // Whitespace around the expected value is trimmed, so a checksum read with a trailing
        // newline still matches.
        return actual.equals(expectedChecksum.trim(), ignoreCase = true)
    }
}
