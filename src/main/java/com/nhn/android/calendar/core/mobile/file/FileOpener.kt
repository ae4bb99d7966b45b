/*
 * Opens a stored attachment in an external viewer app, using a content URI from FileUris and a
 * MIME type guessed from the file name. A null name becomes an empty string. If no app can handle
 * the intent, a long toast with the unsupported-file message is shown instead of letting the
 * exception escape.
 */
package com.nhn.android.calendar.core.mobile.file

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.exception.ErrorCode
import com.nhn.android.calendar.legacy.model.db.file.File

class FileOpener {
    companion object {
        fun openFile(context: Context, file: File) {
            val fileName = file.fileName ?: ""
            val intent = Intent()
                .apply {
                    action = Intent.ACTION_VIEW
                    setDataAndType(FileUris.buildUri(fileName), MimeUtils.getMimeTypeFromFileName(fileName))
                    // The read-grant flag lets the receiving app read the content URI; assigning
                    // flags replaces any flags set earlier.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    ContextLocator.getApplicationContext(),
                    ErrorCode.UNSUPPORTED_FILE.defaultMessage,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
}
