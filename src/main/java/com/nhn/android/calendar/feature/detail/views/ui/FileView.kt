/*
 * Runs the attachment section of the schedule detail screen: the add-file entry, a camera, file or
 * gallery source picker, the attached-file list and an album nudge. Construction obtains three
 * view models, builds FileAttachmentLayer for the list with click, remove and repeat-edit
 * callbacks, sets the Compose nudge, then starts observing. Adding passes through onAddFileClick's
 * checks before the source dialog opens, and dialog positions map to sources by API level because
 * a camera entry is inserted first on API 33 and above. Download and action events from
 * FileAttachmentViewModel become progress, snackbars, dialogs and open or share intents, and
 * updateUiState applies FileUiState to the section.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.os.Build
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.mobile.data.ext.isImage
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtilsImpl
import com.nhn.android.calendar.core.mobile.file.FileOpener
import com.nhn.android.calendar.core.mobile.file.FileSender
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.databinding.LayoutDetailFileBinding
import com.nhn.android.calendar.feature.detail.album.logic.AlbumNudgeViewModel
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.file.ui.FileAttachmentLayer
import com.nhn.android.calendar.feature.detail.file.ui.FileUiState
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel.FileActionEvent
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel.FileDownloadEvent
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl
import com.nhn.android.calendar.feature.mobile.file.image.camera.logic.CameraUtils
import com.nhn.android.calendar.feature.mobile.file.image.camera.logic.CameraViewModel
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity
import com.nhn.android.calendar.feature.mobile.file.provideCameraViewModel
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailDialog
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType
import com.nhn.android.calendar.feature.write.ui.RepeatModifyListener
import com.nhn.android.calendar.feature.write.ui.WriteStub
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.legacy.ui.file.FileDownloadUiUtils
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity
import com.nhn.android.calendar.support.util.AccessibilityDelegateUtils
import timber.log.Timber

val itemHeight = 52.dp
val itemPadding = 20.dp
val startPadding = 12.dp
val endPadding = 12.dp

class FileView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val binding: LayoutDetailFileBinding = delegate.binding.fileLayout

    private lateinit var fileAttachmentViewModel: FileAttachmentViewModel
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var albumNudgeViewModel: AlbumNudgeViewModel
    /**
     * Set in init; its getAllFiles drives both the limit check and the remaining-slot count for
     * the picker.
     */
    lateinit var fileAttachmentLayer: FileAttachmentLayer

    companion object {
        /**
         * Request code and tag used by showFileSourceDialog for the source picker.
         */
        private const val FILE_PICKER_DIALOG_REQUEST_CODE = 88
        private const val FILE_PICKER_SELECT_DIALOG_TAG = "filePickerSelectDialogFragmentTag"
    }

    /**
     * Cancelling the source picker is reported to the shared view model.
     */
    private val itemPickerDialogCancelListener = object : ItemPickerDialogFragment.OnCancelListener {
        override fun onCancelled() {
            viewModel.onVoteClick()
        }
    }

    private val itemPickerDialogItemClickListener = object : ItemPickerDialogFragment.OnItemClickListener {
        override fun onItemSelected(position: Int, requestCode: Int) {
            // Position mapping: on API 33+ the list is camera, file, gallery at 0, 1, 2; below it,
            // file and gallery at 0 and 1, and the camera branch is never taken.
            if (isCameraItem(position)) {
                // Prepares the output first so pendingImageUri is set for the camera launch and
                // later read through cameraImage.
                cameraViewModel.prepareCaptureOutput()
                CameraUtils.launchCamera(
                    activity,
                    cameraViewModel.pendingImageUri,
                    45
                )
                viewModel.onAttach()
            } else if (isFileItem(position)) {
                startFilePicker()
                viewModel.onUpdateClick()
            } else if (isGalleryItem(position)) {
                activity.addActiveIgnoreTarget()
                // The cast throws ClassCastException unless the host activity is a
                // PermissionActivity.
                FilePickerImpl.requestPermission(activity as PermissionActivity)
                viewModel.onAddPhotoClick()
            }
        }
    }

    init {
        // View models come first because the layer, the nudge and the observers all use them.
        initViewModels()
        initFileAttachmentLayer()
        initAlbumNudge()
        AccessibilityDelegateUtils.setAccessibilityClassName(binding.containerLayout, Button::class.java.name)
        observeEvents()
    }

    private fun initAlbumNudge() {
        binding.albumNudge.setContent {
            // The nudge recomposes from the view model's state, collected only while the lifecycle
            // is active.
            val uiState by albumNudgeViewModel.uiState.collectAsStateWithLifecycle()

            CalendarThemeContent {
                AlbumNudgeContent(
                    uiState = uiState,
                    // The picker opens at the photo's time, so the recommended photo is at hand.
                    onClick = { startFilePicker(it.focusAtMillis) },
                    onDeleteClick = { albumNudgeViewModel.onDeleteClick(it.eventId) },
                )
            }
        }
    }

    private fun initFileAttachmentLayer() {
        val mainLayoutContainer = binding.containerLayout
        // Clicking the container starts the add-file flow with the container as anchor.
        mainLayoutContainer.setOnClickListener { onAddFileClick(mainLayoutContainer) }

        fileAttachmentLayer = FileAttachmentLayer(
            binding.root,
            ::fileItemClickListener,
            ::fileItemRemoveClickListener,
            object : RepeatModifyListener {
                override fun getEditType(): EditType {
                    return viewModel.editType
                }

                override fun showDialog(
                    onDialogButtonClickListener: WriteStub.OnDialogButtonClickListener,
                    sourceView: View,
                ) {
                    // In repeat edits the layer's own dialog action runs only after the repeat
                    // dialog's choice.
                    showRepeatDialog { onDialogButtonClickListener.onClickDialogItem(sourceView) }
                }

                override fun isReadOnly(): Boolean {
                    return viewModel.scheduleAuthority.isReadOnly
                }
            },
            { viewModel.onFavoriteClick() },
        )
    }

    private fun initViewModels() {
        fileAttachmentViewModel = obtainViewModel(FileAttachmentViewModel::class.java)
        cameraViewModel = activity.provideCameraViewModel()
        albumNudgeViewModel = obtainViewModel(AlbumNudgeViewModel::class.java)
    }

    private fun isGalleryItem(position: Int): Boolean {
        // On API 33+ the inserted camera entry shifts gallery from 1 to 2.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            position == 1
        } else {
            position == 2
        }
    }

    private fun isFileItem(position: Int): Boolean {
        // On API 33+ the inserted camera entry shifts file from 0 to 1.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            position == 0
        } else {
            position == 1
        }
    }

    private fun isCameraItem(position: Int): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && position == 0
    }

    private fun observeEvents() {
        // Each schedule update is forwarded to the nudge view model.
        viewModel.scheduleUiDataLiveData.observe(lifecycleOwner) { scheduleUiData ->
            albumNudgeViewModel.updateSchedule(scheduleUiData)
        }

        fileAttachmentViewModel.downloadEvents.collectLatestInLifecycle(lifecycleOwner) { downloadEvent ->
            if (downloadEvent == null) return@collectLatestInLifecycle
            when (downloadEvent) {
                is FileDownloadEvent.Loading -> {
                    FileDownloadUiUtils.showProgress(activity)
                }

                is FileDownloadEvent.Completed -> {
                    // Every result branch dismisses the progress shown for Loading before showing
                    // its outcome.
                    FileDownloadUiUtils.dismissProgress(activity)
                    FileDownloadUiUtils.showDownloadCompleteSnackbar(activity, downloadEvent.file)
                }

                is FileDownloadEvent.FileNotFound -> {
                    FileDownloadUiUtils.dismissProgress(activity)
                    FileDownloadUiUtils.showFileNotFoundDialog(activity)
                }

                is FileDownloadEvent.DownloadFail -> {
                    FileDownloadUiUtils.dismissProgress(activity)
                    FileDownloadUiUtils.showDownloadFailSnackbar(activity, downloadEvent.file)
                }
            }
        }

        fileAttachmentViewModel.actionEvents.collectLatestInLifecycle(lifecycleOwner) { actionEvent ->
            if (actionEvent == null) return@collectLatestInLifecycle
            when (actionEvent) {
                is FileActionEvent.OpenFile -> {
                    FileOpener.openFile(activity, actionEvent.file)
                }

                is FileActionEvent.ShareFile -> {
                    FileSender.shareFile(activity, actionEvent.file)
                }
            }
        }
    }

    private fun onAddFileClick(anchor: View) {
        // Read-only schedules ignore the click with no feedback.
        if (viewModel.scheduleAuthority.isReadOnly) return

        val editType = viewModel.editType
        if (editType == EditType.MODIFY) {
            // Defers the whole flow to the repeat dialog's callback, which calls this method
            // again.
            showRepeatDialog { onAddFileClick(anchor) }
            return
        }

        if (!ExternalStorageUtilsImpl.isStorageAvailable()) {
            AppToast.showToast(R.string.file_attach_over_memory)
            return
        }

        // Checked against the files currently in the layer, so a full list shows the limit dialog
        // instead of the picker.
        if (fileAttachmentViewModel.isLimitReached(fileAttachmentLayer.getAllFiles())) {
            FileUploadFailDialog.show(activity, FileUploadFailType.FILE_LIMIT_OVER)
            return
        }

        // The view model is notified only after every check passed, just before the source dialog
        // opens.
        viewModel.onDuplicateClick()
        showFileSourceDialog()
    }

    private fun startFilePicker(maxBoardId: Long? = null) {
        // Only the free slots are offered; the picker gets the count left under the limit.
        val remaining = fileAttachmentViewModel.getRemainingSlots(fileAttachmentLayer.getAllFiles())
        FilePickerImpl.openImagePicker(
            activity as PermissionActivity,
            remaining,
            maxBoardId,
        )
    }

    private fun fileItemClickListener(file: File) {
        // Images open in the viewer; other files get the open, download and share dialog.
        if (file.isImage()) {
            openImageViewer(file)
            viewModel.onViewPhotoClick()
        } else {
            showFileActionDialog(file)
            viewModel.onYearClick()
        }
    }

    private fun fileItemRemoveClickListener(file: File) {
        // The removed file is passed to viewModel.attachFile, then an image or non-image event is
        // reported.
        viewModel.attachFile(file)
        if (file.isImage()) {
            viewModel.onDeleteClick()
        } else {
            viewModel.onFinish()
        }
    }

    private fun showFileActionDialog(file: File) {
        // Inflated without a parent because it becomes the dialog's content view.
        val view = activity.layoutInflater.inflate(R.layout.dialog_file_attachment_action, null)

        val dialog = AlertDialog.Builder(activity, R.style.CommonDialog)
            .setView(view)
            .create()

        // Each action runs behind the OPEN_FILE permission, and dialog.dismiss runs inside the
        // same task, after the file action.
        view.findViewById<View>(R.id.file_open)?.setOnClickListener {
            activity.requestPermission(
                PermissionAllowTask {
                    fileAttachmentViewModel.openFile(activity, file)
                    dialog.dismiss()
                },
                AppPermission.OPEN_FILE,
            )
        }
        view.findViewById<View>(R.id.file_download)?.setOnClickListener {
            activity.requestPermission(
                PermissionAllowTask {
                    fileAttachmentViewModel.downloadFile(activity, file)
                    dialog.dismiss()
                },
                AppPermission.OPEN_FILE,
            )
        }
        view.findViewById<View>(R.id.file_share_to_other_apps)?.setOnClickListener {
            activity.requestPermission(
                PermissionAllowTask {
                    fileAttachmentViewModel.shareFile(activity, file)
                    dialog.dismiss()
                },
                AppPermission.OPEN_FILE,
            )
        }

        dialog.show()
    }

    private fun showFileSourceDialog() {
        val filePickerItems =
            activity.resources.getStringArray(R.array.file_attached_item_list)
                .toMutableList()
        // Inserting at index 0 matches isCameraItem, isFileItem and isGalleryItem on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val cameraText = activity.resources.getString(R.string.take_photo)
            filePickerItems.add(0, cameraText)
        }
        DialogFactory.ofActivity(activity, FILE_PICKER_DIALOG_REQUEST_CODE)
            .createBasicItemPicker()
            .setTitle(R.string.file_attached)
            .setItemClickListener(itemPickerDialogItemClickListener)
            .setCancelListener(itemPickerDialogCancelListener)
            .setItems(filePickerItems.toTypedArray())
            .showWithTag(FILE_PICKER_SELECT_DIALOG_TAG)
    }

    private fun openImageViewer(file: File) {
        // Deleting from the viewer is allowed only when the calendar isn't read-only.
        val allowDelete = !viewModel.scheduleAuthority.isReadOnly
        val intent = ImageViewerActivity.createIntent(
            activity,
            fileAttachmentLayer.getImageFiles(),
            file.fileUrl.orEmpty(),
            allowDelete,
            ImageViewerEntryPoint.SCHEDULE_DETAIL,
        )
        activity.startActivityForResult(intent, 2)
    }

    fun clearCameraImage() {
        // On API 29+ the pending capture is deleted from the content resolver, a failure is only
        // logged, and the camera view model is marked busy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraViewModel.pendingImageUri?.let { uri ->
                try {
                    activity.contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    Timber.w(e, "카메라 이미지 삭제 실패")
                }
            }
            cameraViewModel.setBusy(true)
        }
        // The pending URI is cleared on every API level.
        cameraViewModel.pendingImageUri = null
    }

    val cameraImage: Image?
        get() {
            // Takes the pending image only when the root view has a context, otherwise returns
            // null.
            return if (binding.root.context != null) {
                cameraViewModel.takePendingImage()
            } else {
                null
            }
        }

    fun updateUiState(uiState: FileUiState) {
        // Stays false when eventData is null, so the label and alpha are left untouched.
        var hasFile = false
        uiState.eventData?.let { fileEventData ->
            val event = fileEventData.event
            fileAttachmentLayer.setEventFiles(fileEventData, uiState.isEnabled)
            // Needs both the include flag and a non-empty list; a true flag with an empty list
            // still counts as no file.
            hasFile = event.includeFileYn &&
                fileEventData.files?.isNotEmpty() == true
            // Dimmed to 0.4 only when the section is disabled and has no file.
            binding.attachmentRow.alpha = if (!uiState.isEnabled && !hasFile) 0.4f else 1.0f
            binding.fileLabel.text = if (hasFile) {
                activity.getString(R.string.file_attachment)
            } else {
                activity.getString(R.string.file)
            }
        }
        // Visibility and enabled state apply even without event data.
        binding.containerLayout.run {
            visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
            isEnabled = uiState.isEnabled
        }
        binding.fileLabel.isSelected = uiState.isFileLabelSelected
        // The arrow is shown only while the section is enabled.
        binding.listArrow.visibility = if (uiState.isEnabled) View.VISIBLE else View.GONE
    }
}
