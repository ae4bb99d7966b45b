/*
 * Allows a file name only when its extension matches, ignoring case, an entry in the CalDAV
 * extension list from Settings.
 */
package com.nhn.android.calendar.core.mobile.file

import com.nhn.android.calendar.core.common.support.util.FilenameUtils
import com.nhn.android.calendar.legacy.database.bo.Settings
import org.apache.commons.lang3.StringUtils

object UploadFileFilter {
    fun isAllowedFileExtension(fileName: String): Boolean {
        val extension = FilenameUtils.getExtension(fileName)
        // A matched empty entry counts as no match.
        return Settings.getInstance().caldavAllowedFileExtensions.firstOrNull {
            StringUtils.equalsIgnoreCase(it, extension)
        }.isNullOrEmpty().not()
    }
}
