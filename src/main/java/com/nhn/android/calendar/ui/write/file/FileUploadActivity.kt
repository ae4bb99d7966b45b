/*
 * A screen that uploads the picked files and reports progress. The caller builds it with
 * createIntent. onCreate reads the extras, registers observers on the view model, shows "0 of N"
 * and starts the upload. Progress updates rewrite the message text. Each failure type shows the
 * retry dialog and sends a matching WriteEventNds event. The upload callback keeps the latest
 * FileUploadCompleted. With no failures it shows a toast and finishes at once. Otherwise the
 * dialog's OK button finishes the screen with the stored result.
 */
package com.nhn.android.calendar.ui.write.file

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsEvents.Screen
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.common.AppToast
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment
import com.nhn.android.calendar.ui.write.file.FileUploadFailType.FILE_NOT_EXIST
import com.nhn.android.calendar.ui.write.file.FileUploadFailType.FILE_SIZE_OVER
import com.nhn.android.calendar.ui.write.file.FileUploadFailType.STORAGE_CAPACITY_OVER
import com.nhn.android.calendar.ui.write.file.FileUploadFailType.UPLOAD_FAIL
import com.nhn.android.calendar.ui.write.nds.WriteEventNds
import io.reactivex.functions.Consumer

/**
 * The extra keys are private, so only createIntent writes them and only onCreate reads them.
 */
private const val EXTRA_CALENDAR_ID = "calendarId"

private const val EXTRA_OWNER_ID = "ownerId"

private const val EXTRA_ITEMS = "items"

private const val EXTRA_SCREEN = "screen"

class FileUploadActivity : BaseActivity(), AlertDialogFragment.OnButtonClickListener {

    private lateinit var writeEventNds: WriteEventNds

    private val viewModel: FileUploadViewModel by viewModels()

    /**
     * Null until the upload callback first runs; onPositiveClicked reads it to choose between
     * finishing with a result and a plain finish.
     */
    private var completed: FileUploadCompleted? = null

    companion object {

        /**
         * The caller reads the ArrayList of FileUploadResult under this key from the returned
         * Intent.
         */
        const val EXTRA_UPLOAD_RESULT = "uploadResult"

        @JvmStatic
        fun createIntent(
                context: Context, calendarId: String, ownerId: String,
                items: ArrayList<FilePickerItem>, screen: Screen
        ): Intent {
            return Intent(context, FileUploadActivity::class.java).apply {
                putExtra(EXTRA_CALENDAR_ID, calendarId)
                putExtra(EXTRA_OWNER_ID, ownerId)
                putParcelableArrayListExtra(EXTRA_ITEMS, items)
                putExtra(EXTRA_SCREEN, screen)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.failTypeLiveData.observe(this, Observer {
            FileUploadFailDialog.show(this, it)
            // Every failure type opens the dialog, and each of the four listed types also sends
            // one event; any other type gets only the dialog.
            when (it) {
                FILE_SIZE_OVER -> showFileSizeError()
                FILE_NOT_EXIST -> showFileNotExistError()
                UPLOAD_FAIL -> showUploadFailError()
                STORAGE_CAPACITY_OVER -> showStorageCapacityError()
                else -> Unit
            }
        })

        viewModel.progressLiveData.observe(this, Observer {
            // The index is zero-based, so index 2 of 5 items shows as "3" of "5".
            updateProgressText(it.index + 1, it.totalCount)
        })
    }

    private fun showStorageCapacityError() {
        writeEventNds.sendAlertFileCapacityError()
    }

    private fun showFileNotExistError() {
        writeEventNds.sendAlertFileNotFound()
    }

    private fun showFileSizeError() {
        writeEventNds.sendAlertFileSizeError()
    }

    private fun showUploadFailError() {
        writeEventNds.sendAlertFileUploadError()
    }

    /**
     * The result is always RESULT_OK, even when it is reached from the retry dialog with some
     * files failed.
     */
    private fun finishWithResult(uploadResultList: ArrayList<FileUploadResult>) {
        val intent = Intent()
        intent.putExtra(EXTRA_UPLOAD_RESULT, uploadResultList as ArrayList<FileUploadResult>)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showResultToast(completed: FileUploadCompleted) {
        // For example, 5 total with 3 succeeded and 2 failed uses the with-fail message and fills
        // in 5, 3 and 2.
        if (completed.failCount > 0) {
            getString(R.string.file_upload_complete_message_with_fail,
                    completed.totalCount, completed.successCount, completed.failCount)
        } else {
            getString(R.string.file_upload_complete_message,
                    completed.totalCount, completed.successCount)
        }.also {
            AppToast.showText(it)
        }
    }

    private fun updateProgressText(progress: Int, totalCount: Int) {
        // The text update is skipped when the view is not in the layout.
        findViewById<TextView>(R.id.fileUploadMessage)?.apply {
            text = getString(R.string.file_uploading, progress.toString(), totalCount.toString())
        }
    }

    private fun startUpload(items: ArrayList<FilePickerItem>, ownerId: String, calendarId: String) {
        viewModel.uploadFiles(items, ownerId, calendarId, Consumer {
            completed = it
            // With any failure, completion waits for the fail dialog's OK button instead of
            // finishing here.
            if (!it.isSuccess) return@Consumer
            handleCompletion(it)
        })
    }

    private fun handleCompletion(completed: FileUploadCompleted) {
        showResultToast(completed)
        finishWithResult(completed.uploadResultList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_upload)
        setStatusBarColor(Color.TRANSPARENT)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Missing items or ids fall back to an empty list or empty strings, but EXTRA_SCREEN is
        // required because the cast fails without it.
        val items = intent.getParcelableArrayListExtra<FilePickerItem>(EXTRA_ITEMS) ?: ArrayList()
        val ownerId = intent.getStringExtra(EXTRA_OWNER_ID) ?: ""
        val calendarId = intent.getStringExtra(EXTRA_CALENDAR_ID) ?: ""
        val screen = intent.getSerializableExtra(EXTRA_SCREEN) as Screen

        writeEventNds = WriteEventNds(screen)

        // The observers are registered and the "0 of N" text is set before the upload starts.
        observeViewModel()
        updateProgressText(0, items.size)
        startUpload(items, ownerId, calendarId)
    }

    override fun onNegativeClicked(targetRequestCode: Int) {

    }

    override fun onNeutralClicked(targetRequestCode: Int) {

    }

    override fun onPositiveClicked(targetRequestCode: Int, content: String?) {
        // Only the retry dialog's OK is handled, and it finishes with no result if the upload
        // callback has not run yet.
        if (targetRequestCode == FileUploadFailDialog.REQUEST_CODE_RETRY) {
            completed?.let { handleCompletion(it) } ?: finish()
        }
    }

    // A fixed orientation is not applied on API 26.
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // The portrait request made in onCreate also passes through this check.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }
}
