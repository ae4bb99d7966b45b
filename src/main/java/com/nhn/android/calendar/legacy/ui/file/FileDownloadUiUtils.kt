/*
 * Shows the UI feedback around a file download: a progress dialog through the activity's fragment
 * manager, a snackbar for success or failure, and a dialog when the file is missing. Nothing here
 * performs the download; callers show progress, then dismiss it and choose the matching snackbar
 * or dialog.
 */
package com.nhn.android.calendar.legacy.ui.file

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.core.mobile.data.ext.isImage
import com.nhn.android.calendar.core.ui.dialog.ProgressDialogFragment
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity

object FileDownloadUiUtils {

    fun dismissProgress(activity: AppCompatActivity) {
        ProgressDialogFragment.dismiss(activity.supportFragmentManager)
    }

    fun showDownloadCompleteSnackbar(activity: PermissionActivity, file: File) {
        // Image files get the image message and every other file gets the document message.
        if (file.isImage()) {
            // If contentView is null, no snackbar is shown.
            activity.contentView?.let {
                AppSnackbar.showSnackbarRes(it, R.string.image_download_complete)
            }
        } else {
            activity.contentView?.let {
                AppSnackbar.showSnackbarRes(it, R.string.document_download_complete)
            }
        }
    }

    fun showDownloadFailSnackbar(activity: PermissionActivity, file: File) {
        if (file.isImage()) {
            activity.contentView?.let {
                AppSnackbar.showSnackbarRes(it, R.string.image_download_fail)
            }
        } else {
            activity.contentView?.let {
                AppSnackbar.showSnackbarRes(it, R.string.document_download_fail)
            }
        }
    }

    fun showProgress(activity: AppCompatActivity) {
        ProgressDialogFragment.show(activity.supportFragmentManager)
    }

    fun showFileNotFoundDialog(activity: AppCompatActivity) {
        // The single confirm button has no listener, so it only closes the dialog; run returns the
        // created dialog, which show then displays.
        AlertDialog.Builder(activity, R.style.CommonDialog).run {
            setMessage(R.string.file_not_found)
            setPositiveButton(R.string.confirm, null)
            create()
        }.show()
    }
}
