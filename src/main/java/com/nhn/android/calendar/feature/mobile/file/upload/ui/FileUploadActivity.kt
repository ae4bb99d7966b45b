/*
 * Runs a blocking upload screen for files picked elsewhere and hands the upload outcome back to
 * the caller as an activity result. The create factory packs the extras that onCreate reads back.
 * handlePickedFiles filters the items and either starts the upload or first shows the
 * excluded-file dialog. Progress and fail-type LiveData from the view model update the text or
 * Compose progress display. The completion callback stores its result, then either returns it or
 * shows a fail dialog whose positive button later returns the stored result or closes the screen.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.common.support.extension.getSerializableExtraCompat
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.applySystemBarsInsets
import com.nhn.android.calendar.core.mobile.ui.extension.setNavigationBarDarkIcons
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.feature.mobile.file.databinding.ActivityFileUploadBinding
import com.nhn.android.calendar.feature.mobile.file.document.logic.PickedFileFilter
import com.nhn.android.calendar.feature.mobile.file.document.ui.ExcludedFileDialog
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadCompleted
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadProgress
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadViewModel
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileUploadActivity : Hilt_FileUploadActivity(), AlertDialogFragment.OnButtonClickListener {

    private lateinit var binding: ActivityFileUploadBinding
    private val viewModel: FileUploadViewModel by viewModels()
    /**
     * Stays null when no screen extra was passed; each event call uses ?. so events are then
     * skipped.
     */
    private var writeEventNds: WriteEventNds? = null

    private var ownerId: String = ""
    private var calendarId: String = ""
    /**
     * Replaced by the accepted subset in handlePickedFiles, so a retry uploads only accepted
     * items.
     */
    private var pickedItems: ArrayList<FilePickerItem> = arrayListOf()
    /**
     * Holds hasOnlyExcluded(), not hasExcluded(); when true, onRetryRequested finishes instead of
     * uploading.
     */
    private var hasExcludedFiles = false
    /**
     * Kept so that confirming the fail dialog can still deliver a finished but failed upload's
     * results to the caller.
     */
    private var completedResult: FileUploadCompleted? = null
    private var showCompletedToast = true
    private var photoProgressStyle = false
    /**
     * Pair of (uploaded, total) read by the Compose content; updateProgress writes it even when
     * the photo style is off.
     */
    private val photoProgressState: MutableState<Pair<Int, Int>> = mutableStateOf(0 to 0)

    companion object {
        // Result-intent keys the caller reads after RESULT_OK.
        const val uploadResultKey = "uploadResult"
        const val uploadTotalCountKey = "uploadTotalCount"

        // The extra keys written here must match the literal keys read in onCreate.
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            calendarId: String,
            ownerId: String,
            items: ArrayList<FilePickerItem>,
            screen: NdsEvents.Screen,
            showCompletedToast: Boolean = true,
            photoProgressStyle: Boolean = false,
        ) = Intent(context, FileUploadActivity::class.java).apply {
            putExtra("calendarId", calendarId)
            putExtra("ownerId", ownerId)
            putParcelableArrayListExtra("items", items)
            putExtra("screen", screen)
            putExtra("showCompletedToast", showCompletedToast)
            putExtra("photoProgressStyle", photoProgressStyle)
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityFileUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()
        // Locks the screen to portrait for the whole upload.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // A missing items extra becomes an empty list rather than null.
        pickedItems = intent.getParcelableArrayListExtraCompat("items", FilePickerItem::class.java) ?: arrayListOf()
        ownerId = intent.getStringExtra("ownerId") ?: ""
        calendarId = intent.getStringExtra("calendarId") ?: ""
        showCompletedToast = intent.getBooleanExtra("showCompletedToast", true)
        photoProgressStyle = intent.getBooleanExtra("photoProgressStyle", false)
        // Photo style first shows 0 of all picked items; handlePickedFiles then overwrites the
        // total with the accepted count, e.g. 5 picked with 2 excluded shows 0/5, then 0/3.
        if (photoProgressStyle) {
            bindPhotoProgress(pickedItems.size)
        }

        val screen = intent.getSerializableExtraCompat("screen", NdsEvents.Screen::class.java)
        screen?.also {
            writeEventNds = WriteEventNds(it)
        }

        // Observers are attached before handlePickedFiles can start the upload.
        observeViewModel()
        handlePickedFiles(pickedItems)

        applyEdgeToEdgeInsets()
        registerBackPressedCallback()
    }

    private fun registerBackPressedCallback() {
        // Back presses are consumed and ignored, so the screen closes only through the finish
        // calls in the result and dialog paths.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do nothing
                }
            }
        )
    }

    private fun observeViewModel() {
        // A fail type from the view model shows the fail dialog and logs an upload error event.
        viewModel.getFailTypeLiveData().observe(this) { fileUploadFailType ->
            showUploadFailDialog(fileUploadFailType)
        }
        viewModel.getProgressLiveData().observe(this) { fileUploadProgress ->
            onUploadProgress(fileUploadProgress)
        }
    }

    private fun showUploadFailDialog(fileUploadFailType: FileUploadFailType) {
        FileUploadFailDialog.show(this, fileUploadFailType)
        writeEventNds?.onUploadError()
    }

    private fun onUploadProgress(fileUploadProgress: FileUploadProgress) {
        // The progress index is zero-based, so index 0 of 4 displays as 1 of 4.
        updateProgress(fileUploadProgress.index + 1, fileUploadProgress.totalCount)
    }

    override fun onButtonPositive(requestCode: Int, value: String?) {
        // Request code 1025 routes to onRetryRequested; the fail dialog's shared code takes the
        // second branch.
        when (requestCode) {
            1025 -> onRetryRequested()
            FileUploadFailDialog.requestCode -> {
                // With a stored completion, its results are returned even though the upload
                // failed; without one, such as a fail type reported before completion, the screen
                // closes with no result set.
                completedResult
                    ?.let { handleCompleted(it) }
                    ?: finish()
            }
        }
    }

    override fun onButtonNegative(requestCode: Int) {
        // do nothing
    }

    override fun onButtonNeutral(requestCode: Int) {
        // do nothing
    }

    private fun onRetryRequested() {
        // When only excluded files were picked, nothing is left to upload, so the screen simply
        // closes.
        if (hasExcludedFiles) {
            finish()
        } else {
            startUpload(pickedItems, ownerId, calendarId)
        }
    }

    private fun reportStorageFailure(type: FileUploadFailType) {
        if (type == FileUploadFailType.STORAGE_CAPACITY_OVER) {
            writeEventNds?.onCapacityError()
        }
    }

    private fun returnResult(fileUploadCompleted: FileUploadCompleted) {
        val intent = Intent().apply {
            // Passes the whole result list and the total count, so the caller can count failures
            // itself.
            putExtra(uploadResultKey, fileUploadCompleted.uploadResultList)
            putExtra(uploadTotalCountKey, fileUploadCompleted.totalCount)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupStatusBar() {
        setNavigationBarDarkIcons(window)
    }

    private fun applyEdgeToEdgeInsets() {
        applySystemBarsInsets(binding.root)
    }

    private fun showCompleteToast(completed: FileUploadCompleted) {
        // The toast includes the failure count only when at least one file failed.
        if (completed.failureCount > 0) {
            AppToast.showToastText(
                getString(
                    R.string.file_upload_complete_message_with_fail,
                    completed.totalCount,
                    completed.successCount,
                    completed.failureCount,
                )
            )
        } else {
            AppToast.showToastText(
                getString(
                    R.string.file_upload_complete_message,
                    completed.totalCount,
                    completed.successCount,
                )
            )
        }
    }

    private fun showUploadFailure(completed: FileUploadCompleted) {
        // An abort type takes precedence: it shows a single-type dialog and logs a capacity event
        // only for STORAGE_CAPACITY_OVER; the per-file summary is skipped.
        completed.abortType?.let {
            reportStorageFailure(it)
            FileUploadFailDialog.show(this, it)
            return
        }
        // Without an abort type, the failures are summarized for both the event log and the
        // dialog.
        val failSummary = completed.toFailSummary()
        writeEventNds?.onUploadFailSummary(failSummary)
        FileUploadFailDialog.show(this, failSummary)
    }

    private fun updateProgress(index: Int, total: Int) {
        photoProgressState.value = index to total
        // Both counts are passed as strings to the format resource.
        binding.fileUploadMessage.text = getString(R.string.file_uploading, index.toString(), total.toString())
    }

    private fun bindPhotoProgress(totalCount: Int) {
        // Photo style swaps the window background and hides the text progress views in favour of
        // the Compose view.
        window.setBackgroundDrawable(ColorDrawable(0x66000000))
        binding.fileUploadProgress.isVisible = false
        binding.fileUploadMessage.isVisible = false
        binding.photoUploadProgress.isVisible = true

        photoProgressState.value = 0 to totalCount

        binding.photoUploadProgress.setContent {
            CalendarTheme {
                // The delegated read of the MutableState recomposes the progress whenever
                // updateProgress assigns a new pair.
                val state by photoProgressState
                PhotoUploadingProgress(uploaded = state.first, total = state.second)
            }
        }
    }

    private fun handlePickedFiles(pickedFiles: ArrayList<FilePickerItem>) {
        val pickedFileFilter = PickedFileFilter.partitionItems(pickedFiles)
        pickedItems = ArrayList(pickedFileFilter.accepted)
        hasExcludedFiles = pickedFileFilter.hasOnlyExcluded()
        updateProgress(0, pickedItems.size)
        // With nothing excluded, the upload starts at once; otherwise it waits for the user to
        // answer the excluded-file dialog.
        if (!pickedFileFilter.hasExcluded()) {
            startUpload(pickedItems, ownerId, calendarId)
            return
        }
        ExcludedFileDialog.show(this, hasExcludedFiles)
    }

    private fun startUpload(pickedItems: ArrayList<FilePickerItem>, ownerId: String, calendarId: String) {
        // The completion arrives through a callback rather than the observed LiveData.
        viewModel.uploadFiles(pickedItems, ownerId, calendarId) { completed ->
            onUploadCompleted(completed)
        }
    }

    private fun onUploadCompleted(completed: FileUploadCompleted) {
        // Stored before branching, so the fail dialog's positive button can reach it later.
        completedResult = completed
        if (!completed.isSuccess) {
            showUploadFailure(completed)
            return
        }

        handleCompleted(completed)
    }

    private fun handleCompleted(completed: FileUploadCompleted) {
        // The toast is optional, but the result is always returned and the screen finished.
        if (showCompletedToast) {
            showCompleteToast(completed)
        }
        returnResult(completed)
    }
}
