/*
 * Downloads an attachment once the open-file permission flow runs the task, showing a progress
 * dialog and then a snackbar or dialog with the outcome. downloadFileWithCallback hands a task to
 * the PermissionActivity. That task subscribes to the Maybe from createDownloadMaybe and ties the
 * subscription to the activity lifecycle. The Maybe wraps FileDownloadTask.downloadAsync: it shows
 * progress on subscribe, logs and displays errors, and replaces them with a new File. A final
 * filter passes a result to the callback only when its fileUrl is not empty according to
 * StringUtils.
 */
package com.nhn.android.calendar.support.file

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.permission.AppPermission
import com.nhn.android.calendar.common.permission.PermissionActivity
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.support.util.StringUtils
import com.nhn.android.calendar.ui.common.AppSnackbar
import com.nhn.android.calendar.ui.dialog.ProgressDialogFragment
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.FileNotFoundException

object FileDownloader {
    @JvmStatic
    fun downloadFile(activity: PermissionActivity, file: File) {
        // Same flow with no callback, so only the progress dialog and snackbars mark the result.
        downloadFileWithCallback(activity, file, null)
    }

    @JvmStatic
    fun downloadFileWithCallback(activity: PermissionActivity, file: File, callback: ((File) -> Unit)?) {
        // The download starts only inside execute, and runWithPermission decides whether and when
        // that runs.
        activity.runWithPermission(object : PermissionAllowTask {
            override fun execute(context: Context) {
                // The callback receives the emitted File, not necessarily the argument; a null
                // callback is simply skipped.
                val disposable = createDownloadMaybe(activity, file).k1 { file -> callback?.invoke(file) }
                // One observer is added per download and disposes the subscription at ON_DESTROY.
                // This keeps pending work from reaching a destroyed activity.
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose()
                    }
                })
            }
        }, AppPermission.OPEN_FILE)
    }

    private fun createDownloadMaybe(activity: AppCompatActivity, file: File): Maybe<File> {
        return FileDownloadTask(file).downloadAsync()
            .doOnSubscribe {
                // Progress appears as soon as the subscription starts, before any download work.
                showProgressDialog(activity)
            }
            .Y0(Schedulers.d())
            .D0(AndroidSchedulers.mainThread())
            .Q {
                dismissProgressDialog(activity)
                showDownloadCompleteSnackbar(activity, file)
            }
            .doOnError { throwable ->
                logDownloadError(throwable, file)
                // A missing remote file gets a modal dialog, and any other error gets a snackbar.
                // Both paths dismiss the progress dialog first.
                if (throwable is FileNotFoundException) {
                    dismissProgressDialog(activity)
                    showFileNotFoundDialog(activity)
                } else {
                    dismissProgressDialog(activity)
                    showDownloadFailSnackbar(activity, file)
                }
            }
            .onErrorReturn {
                // The error is swallowed here, so subscribers never see onError; the replacement
                // File then goes through the fileUrl check below.
                File()
            }
            .filter { file ->
                StringUtils.isNotEmpty(file.fileUrl)
            }
    }

    private fun showProgressDialog(activity: AppCompatActivity) {
        ProgressDialogFragment.showInManager(activity.supportFragmentManager)
    }

    private fun logDownloadError(throwable: Throwable, file: File) {
        Timber.g(
            throwable,
            "File download is failed. " +
                    "\nfileUri : " + file.fileUrl +
                    " " +
                    "\nfileSize : " + file.mediaId +
                    " " +
                    "\nfileUUID : " + file.uuid() +
                    " " +
                    "\ncalendarPath : " + file.calendarPath +
                    " " +
                    "\nscheduleId : " + file.scheduleId
        )
    }

    private fun showDownloadCompleteSnackbar(activity: AppCompatActivity, file: File) {
        // isImage chooses image or document wording; the failure snackbar uses the same split.
        if (file.isImage()) {
            AppSnackbar.showSnackbar(activity.findViewById(android.R.id.content), R.string.image_download_complete)
        } else {
            AppSnackbar.showSnackbar(activity.findViewById(android.R.id.content), R.string.document_download_complete)
        }
    }

    private fun showDownloadFailSnackbar(activity: AppCompatActivity, file: File) {
        if (file.isImage()) {
            AppSnackbar.showSnackbar(activity.findViewById(android.R.id.content), R.string.image_download_fail)
        } else {
            AppSnackbar.showSnackbar(activity.findViewById(android.R.id.content), R.string.document_download_fail)
        }
    }

    private fun dismissProgressDialog(activity: AppCompatActivity) {
        ProgressDialogFragment.dismissFromManager(activity.supportFragmentManager)
    }

    private fun showFileNotFoundDialog(activity: AppCompatActivity) {
        val builder = AlertDialog.Builder(activity, R.style.CommonDialog)
            .setMessage(R.string.file_not_found)
            .setPositiveButton(R.string.confirm, null)
        // The confirm button has no listener, so it only closes the dialog.
        builder.create().show()
    }
}
