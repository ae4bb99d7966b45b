package com.nhn.android.calendar.core.mobile.theme.verify

import java.io.File

interface ChecksumVerifier {
    /** True when the file's checksum equals [expectedChecksum]. */
    fun verify(file: File, expectedChecksum: String): Boolean
}
