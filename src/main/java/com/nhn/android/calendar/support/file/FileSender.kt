/*
 * Shares an attachment through the system chooser, downloading it first when MediaStore has no
 * matching entry, mirroring FileOpener. shareFile branches on that check, and the download
 * callback triggers the share with the downloaded File. createShareChooserIntent passes the file's
 * MIME type and download content URI to a ShareCompat builder and builds a chooser intent, which
 * startShareIntent launches.
 */
package com.nhn.android.calendar.support.file

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.app.ShareCompat
import com.nhn.android.calendar.common.permission.PermissionActivity
import com.nhn.android.calendar.db.model.File

object FileSender {

    private fun createShareChooserIntent(activity: Activity, file: File): Intent {
        return ShareCompat.IntentBuilder.from(activity).apply {
            w(MimeUtils.getMimeTypeFromFileName(file.fileName))
            g(FileUtils.getDownloadContentUri(file.fileName))
        }.createChooserIntent()
    }

    @JvmStatic
    fun shareFile(activity: PermissionActivity, file: File) {
        val inMediaStore = MediaStoreUtils.existsInMediaStore(activity, file.fileName, file.mediaId)
        if (inMediaStore) {
            startShareIntent(activity, file)
            return
        }

        if (!inMediaStore) {
            // The callback's File supplies the name used for both the URI and the MIME type.
            FileDownloader.downloadFileWithCallback(activity, file) { file -> startShareIntent(activity, file) }
        }
    }

    private fun startShareIntent(activity: Activity, file: File) {
        ShareCompat.IntentBuilder.from(activity).apply {
            w(MimeUtils.getMimeTypeFromFileName(file.fileName))
            g(FileUtils.getDownloadContentUri(file.fileName))
        }

        createShareChooserIntent(activity, file).apply {
            try {
                // The launch happens only when some activity resolves the chooser; otherwise
                // nothing happens and no message appears.
                if (resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(this)
                }
            } catch (e: Exception) {
                // Any exception during launch becomes a short toast.
                Toast.makeText(activity, "FileSenderError", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
