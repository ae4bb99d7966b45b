/*
 * Decides whether a file may be uploaded by matching its extension, ignoring case, against the
 * allowed-extension list in Settings.
 */
package com.nhn.android.calendar.support.file

import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.util.FilenameUtils
import org.apache.commons.lang3.StringUtils

object UploadFileFilter {

    fun isAllowedFileName(fileName: String): Boolean {
        val extension = FilenameUtils.getExtension(fileName)

        // No match, or a match on an empty list entry, gives false.
        return !Settings.get().allowedFileExtensionList
            .firstOrNull { StringUtils.equalsIgnoreCase(it, extension) }
            .isNullOrEmpty()
    }
}
