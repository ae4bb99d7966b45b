/*
 * Runs a modal, portrait-only upload screen for a list of picked files and returns what was
 * uploaded to the caller. The caller builds the intent with createIntent, and onCreate reads the
 * same extra keys back, wires the view model's status and progress LiveData, then starts the
 * upload. Progress updates rewrite an "n of total" text, and error statuses are logged as events.
 * Each result callback is stored in pendingResult; the screen finishes with RESULT_OK once a
 * result is completed, or when the dialog with request code 1024 reports back.
 */
package com.nhn.android.calendar.feature.write.ui.file

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.common.ui.debugLog
import com.nhn.android.calendar.feature.write.logic.file.FileUploadViewModel
import com.nhn.android.calendar.feature.write.logic.file.UploadProgress
import com.nhn.android.calendar.feature.write.logic.file.UploadResultState
import com.nhn.android.calendar.support.viewmodel.viewModels
import databinding.ActivityFileUploadBinding
import dialog.DialogContract
import nds.WriteEventNds

class FileUploadActivity : BaseActivity2(), DialogContract.DialogCallback {

    private val viewModel: FileUploadViewModel by viewModels()

    private lateinit var binding: ActivityFileUploadBinding

    private lateinit var writeEventNds: WriteEventNds

    /**
     * Latest result from the upload callback, kept even when not completed, so onDialogResult can
     * finish with it.
     */
    private var pendingResult: UploadResultState? = null

    companion object {

        const val EXTRA_UPLOAD_RESULT = "uploadResult"

        @JvmStatic
        fun createIntent(
            context: Context,
            calendarId: String,
            ownerId: String,
            items: ArrayList<FilePickerItem>,
            screen: NdsEvents.Screen,
        ): Intent {
            // Extra keys here must match the ones onCreate reads.
            return Intent(context, FileUploadActivity::class.java).apply {
                putExtra("calendarId", calendarId)
                putExtra("ownerId", ownerId)
                putParcelableArrayListExtra("items", items)
                putExtra("screen", screen)
            }
        }
    }

    /**
     * Left empty so the device back button cannot leave the screen mid-upload.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 단말 back 버튼 동작 막음
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUi()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // items가 null이면 빈 리스트로 처리
        val items = intent.getParcelableArrayListExtra<FilePickerItem>("items") ?: arrayListOf()
        val ownerId = intent.getStringExtra("ownerId") ?: ""
        val calendarId = intent.getStringExtra("calendarId") ?: ""
        // writeEventNds must be assigned before observeViewModels, because error statuses
        // delivered to handleErrorStatus use the lateinit field.
        val screen = intent.getSerializableExtra("screen") as NdsEvents.Screen

        writeEventNds = WriteEventNds(screen)

        // Observers are attached before startUpload so status and progress emitted by the upload
        // reach this screen; showProgress first shows 0 of the item count.
        observeViewModels()
        showProgress(0, items.size)
        startUpload(items, ownerId, calendarId)
    }

    /**
     * Only request code 1024 is handled: it finishes with the stored result if one arrived,
     * otherwise it closes without setting a result.
     */
    override fun onDialogResult(requestCode: Int, retValue: String?) {
        if (requestCode == 1024) {
            val result = pendingResult
            if (result != null) {
                finishUpload(result)
            } else {
                finish()
            }
        }
    }

    override fun onDialogButtonClick(id: Int) = Unit

    override fun onDialogDismiss(requestCode: Int) = Unit

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
    }

    private fun initUi() {
        initWindowStyle(0)
    }

    private fun observeViewModels() = with(viewModel) {
        uploadStatus.observe(this@FileUploadActivity) { err -> handleStatus(err) }
        uploadProgress.observe(this@FileUploadActivity) { handleProgress(it) }
    }

    /**
     * Each status goes first to UploadStatusHandler and then to the event logging below.
     */
    private fun handleStatus(status: UploadStatus) {
        UploadStatusHandler.handle(this, status)
        handleErrorStatus(status)
    }

    private fun handleProgress(progress: UploadProgress) {
        // Adds one to current, so current 0 with total 3 displays 1 and 3.
        showProgress(progress.current + 1, progress.total)
    }

    private fun handleErrorStatus(status: UploadStatus) {
        // Four statuses each log their own event; any other status is ignored here.
        when (status) {
            UploadStatus.FILE_SIZE_OVER -> showFileSizeOver()
            UploadStatus.FILE_NOT_EXIST -> showFileNotExist()
            UploadStatus.UPLOAD_FAIL -> showUploadFail()
            UploadStatus.STORAGE_CAPACITY_OVER -> showStorageCapacityOver()
            else -> Unit
        }
    }

    private fun showStorageCapacityOver() {
        writeEventNds.storageCapacityOver()
    }

    private fun showFileNotExist() {
        writeEventNds.fileNotExist()
    }

    private fun showFileSizeOver() {
        writeEventNds.fileSizeOver()
    }

    private fun showUploadFail() {
        writeEventNds.uploadFail()
    }

    private fun showProgress(currentIndex: Int, totalCount: Int) {
        binding.uploadProgressText.text = getString(R.string.file_uploading, "$currentIndex", "$totalCount")
    }

    private fun startUpload(
        pickerItemList: ArrayList<FilePickerItem>,
        ownerId: String,
        calendarId: String,
    ) {
        viewModel.upload(pickerItemList, ownerId, calendarId) {
            handleUploadResult(it)
        }
    }

    /**
     * Every callback overwrites pendingResult, but only a completed result ends the screen; an
     * incomplete one waits for a later callback or the dialog.
     */
    private fun handleUploadResult(result: UploadResultState) {
        pendingResult = result

        if (!result.isCompleted) return

        finishUpload(result)
    }

    private fun finishUpload(result: UploadResultState) {
        showCompleteMessage(result)
        finishWithResult(result.results)
    }

    private fun showCompleteMessage(result: UploadResultState) {
        // Any failure selects the message format with uploaded, total and failed counts, such as
        // 2, 3 and 1; otherwise only uploaded and total are used.
        if (result.failedCount > 0) {
            val message = getString(
                R.string.file_upload_complete_message_with_fail,
                result.uploadedCount,
                result.totalCount,
                result.failedCount,
            )
            debugLog(message)
        } else {
            val message = getString(
                R.string.file_upload_complete_message,
                result.uploadedCount,
                result.totalCount,
            )
            debugLog(message)
        }
    }

    /**
     * The caller reads the list under EXTRA_UPLOAD_RESULT from a RESULT_OK intent.
     */
    private fun finishWithResult(uploadResultList: ArrayList<FileUploadResult>) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_UPLOAD_RESULT, uploadResultList)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
