/*
 * Opens an attachment in an external viewer, downloading it first when MediaStore has no matching
 * entry. openFile checks by file name and mediaId. A match launches the view intent at once; a
 * miss hands off to FileDownloader, whose callback launches the intent with the downloaded File.
 * startViewIntent pairs the download content URI with a MIME type derived from the file name.
 */
package com.nhn.android.calendar.support.file

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.nhn.android.calendar.common.exception.ErrorCode
import com.nhn.android.calendar.common.permission.PermissionActivity
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.ui.common.AppToast

class FileOpener {
    companion object {
        @JvmStatic
        fun openFile(activity: PermissionActivity, file: File) {
            val inMediaStore = MediaStoreUtils.existsInMediaStore(activity, file.fileName, file.mediaId)
            if (inMediaStore) {
                startViewIntent(activity, file)
                return
            }

            if (!inMediaStore) {
                FileDownloader.downloadFileWithCallback(activity, file) { file -> startViewIntent(activity, file) }
            }
        }

        private fun startViewIntent(context: Context, file: File) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW

            val fileUri = FileUtils.getDownloadContentUri(file.fileName)
            val mimeType = MimeUtils.getMimeTypeFromFileName(file.fileName)

            intent.setDataAndType(fileUri, mimeType)
            // The read grant lets the receiving app open the content URI; plain assignment
            // replaces any other flags.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this URI and MIME pair, so a toast shows the
                // unsupported-file message instead.
                AppToast.showText(ErrorCode.UNSUPPORTED_FILE.defaultMessage, Toast.LENGTH_LONG)
            }
        }
    }
}
