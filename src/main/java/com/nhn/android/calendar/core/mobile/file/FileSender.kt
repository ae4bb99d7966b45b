/*
 * Shares an attachment through the system chooser, with the stream set to the content URI from
 * FileUris and the type guessed from the file name, where a null name becomes empty.
 */
package com.nhn.android.calendar.core.mobile.file

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.app.ShareCompat
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.legacy.model.db.file.File

object FileSender {

    private fun createShareIntent(activity: Activity, file: File): Intent {
        val fileName = file.fileName ?: ""
        return ShareCompat.IntentBuilder.from(activity)
            .apply {
                setType(MimeUtils.getMimeTypeFromFileName(fileName))
                setStream(FileUris.buildUri(fileName))
            }
            .createChooserIntent()
    }

    fun shareFile(activity: Activity, file: File) {
        val fileName = file.fileName ?: ""

        val intentBuilder: ShareCompat.IntentBuilder = ShareCompat.IntentBuilder.from(activity)
        intentBuilder.setType(MimeUtils.getMimeTypeFromFileName(fileName))
        intentBuilder.setStream(FileUris.buildUri(fileName))
        val intent: Intent = createShareIntent(activity, file)
        try {
            // The chooser is started only when resolveActivity finds a handler, otherwise nothing
            // happens; any exception while starting shows a short toast.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            Toast.makeText(activity, "FileSenderError", Toast.LENGTH_SHORT).show()
        }
    }
}
