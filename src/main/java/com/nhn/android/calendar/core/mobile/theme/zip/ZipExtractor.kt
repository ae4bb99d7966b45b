package com.nhn.android.calendar.core.mobile.theme.zip

import java.io.File

interface ZipExtractor {
    /** Unpacks every entry of [zipFile] under [targetDir]. */
    fun extract(zipFile: File, targetDir: File)
}
