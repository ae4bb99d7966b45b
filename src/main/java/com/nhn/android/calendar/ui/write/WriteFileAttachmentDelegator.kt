/*
 * Handles attaching files to the event being written. It shows a chooser dialog and sends the
 * chosen option either to FilePicker.showPicker or to FilePicker.openImagePicker. Their results
 * come back through onActivityResult and are passed to a WriteFileAttachmentLayer, which this
 * class builds and stores on the activity. Locally uploaded files are tracked by a
 * LocalUploadFileDeleteViewModel taken from the activity; it is cleared on construction and told
 * to remove files when they are dropped. Because init looks up the attachment layout, the
 * activity's views must exist before this class is constructed.
 */
package com.nhn.android.calendar.ui.write

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.model.type.EditType
import com.nhn.android.calendar.support.file.ExternalStorageUtils
import com.nhn.android.calendar.support.file.FileDownloader
import com.nhn.android.calendar.support.file.FileOpener
import com.nhn.android.calendar.support.file.FileSender
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.common.AppToast
import com.nhn.android.calendar.ui.dialog.DialogFactory
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.ui.viewer.ImageViewerActivity
import com.nhn.android.calendar.ui.write.attachment.LocalUploadFileDeleteViewModel
import com.nhn.android.calendar.ui.write.attachment.WriteFileAttachmentLayer
import com.nhn.android.calendar.ui.write.file.FilePicker
import com.nhn.android.calendar.ui.write.file.FileUploadFailDialog
import com.nhn.android.calendar.ui.write.file.FileUploadFailType
import com.nhn.android.calendar.ui.write.file.FileUploadResult
import com.nhn.android.calendar.ui.write.nds.WriteEventNds

/**
 * writeActivity is nullable and every method reaches it through safe calls, so with a null
 * activity only the statistics events still fire.
 */
class WriteFileAttachmentDelegator(val writeActivity: WriteActivity?, screen: NdsEvents.Screen) {

    private val eventNds = WriteEventNds(screen)
    private var fileDeleteViewModel: LocalUploadFileDeleteViewModel? = null
    /**
     * Does the same branching as onFilePickerItemClicked, for clicks the dialog reports directly.
     * Item 0 opens FilePicker.showPicker with items built from the current attachments. Any other
     * index calls prepareAttachment first and then FilePicker.openImagePicker.
     */
    private val itemPickerClickListener =
        ItemPickerDialogFragment.OnItemClickListener { which, _ ->
            if (which == 0) {
                writeActivity?.run {
                    FilePicker.showPicker(this, viewModel.createPickerItems(attachmentList))
                }
                eventNds.sendEditFileAddPhoto()
            } else {
                writeActivity?.run {
                    prepareAttachment()
                    FilePicker.openImagePicker(this)
                }
                eventNds.sendEditFileAddDocument()
            }
        }
    private val itemPickerCancelListener =
        ItemPickerDialogFragment.OnCancelListener { eventNds.sendEditFileAddCancel() }

    /**
     * The view model must be created before clearUploadResults runs, because that call does
     * nothing on a null field; the layer is built last and handed to the activity.
     */
    init {
        initViewModel()
        clearUploadResults()
        initFileAttachmentLayer()
    }

    /**
     * Hands the layer's pending files to the view model for deletion; does nothing if the layer
     * was never created.
     */
    fun deleteAttachedFiles() {
        writeActivity?.run {
            attachmentLayer?.let {
                fileDeleteViewModel?.deleteFiles(it.pendingFiles)
            }
        }
    }

    /**
     * Clicks are ignored in read-only mode. When an existing event is being modified, the repeat
     * dialog is shown first and its callback calls this method again with the same view.
     */
    fun onAddFileClicked(view: View?) {
        writeActivity?.run {
            if (isReadOnlyMode) {
                return
            }
            if (getEditType() == EditType.MODIFY) {
                showRepeatDialog(object : WriteStub.OnDialogButtonClickListener {
                            override fun onClickDialogItem(dialogButtonType: View) {
                                onAddFileClicked(view)
                            }
                        },
                        view,
                        0
                )
            } else if (!ExternalStorageUtils.isExternalStorageAvailable()) {
                AppToast.showShortToast(R.string.file_attach_over_memory)
            } else {
                if (viewModel.isFileLimitExceeded(attachmentList)) {
                    FileUploadFailDialog.show(
                        this,
                        FileUploadFailType.FILE_LIMIT_OVER
                    )
                } else {
                    showFilePickerDialog()
                }
            }
        }
    }

    /**
     * Acts only when the request code is 88, the code showFilePickerDialog gives its dialog;
     * clicks from the activity's other dialogs are ignored.
     */
    fun onFilePickerItemClicked(which: Int, requestCode: Int) {
        writeActivity?.run {
            if (filePickerRequestCode == requestCode) {
                if (which == 0) {
                    FilePicker.showPicker(this,viewModel.createPickerItems(attachmentList))
                    eventNds.sendEditFileAddPhoto()
                } else {
                    prepareAttachment()
                    FilePicker.openImagePicker(this)
                    eventNds.sendEditFileAddDocument()
                }
            }
        }
    }

    /**
     * Code 2 is the image viewer request started in openImageViewer; code 3 carries the
     * "uploadResult" list.
     */
    fun isFileRequestCode(requestCode: Int): Boolean {
        return requestCode == 2 || requestCode == 3
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The image viewer result is used only on RESULT_OK, while code 3 is processed
            // whenever data is present, whatever the result code.
            2 -> if (resultCode == Activity.RESULT_OK && data != null) {
                handleImagePickResult(data)
            }
            3 ->
                if (data != null) {
                    handleFileUploadResult(data)
                }
        }
    }

    /**
     * A missing extra becomes an empty list, so addUploadedFiles applies no files and sends no
     * event; the add button is shown again in either case.
     */
    private fun handleFileUploadResult(data: Intent) {
        writeActivity?.setVisibleAddBtn(true)
        val uploadResults =
            data.getParcelableArrayListExtra<FileUploadResult>("uploadResult").orEmpty()
        addUploadedFiles(uploadResults)
    }

    private fun handleImagePickResult(data: Intent) {
        // A missing "key_image_file_list" extra yields an empty list that is still passed to
        // setImages.
        val imageFiles = data.getParcelableArrayListExtra<File>("key_image_file_list").orEmpty()
        writeActivity?.run {
            attachmentLayer?.let {
                writeActivity.setVisibleAddBtn(true)
                it.setImages(imageFiles.toMutableList())
            }
        }
    }

    private fun addUploadedFiles(fileUploadResults: List<FileUploadResult>) {
        writeActivity?.run {
            // Converts the upload results into File records tied to the pending event's id and the
            // calendar's id; the add event is sent only when at least one file results.
            val files = viewModel.convertToFiles(fileUploadResults, pendingEvent.eventId, calendar.calendarId)
            attachmentLayer?.applyFiles(files, true)
            if (files.isNotEmpty()) {
                eventNds.sendEditFileAdd()
            }
        }
    }

    /**
     * Runs once at construction, so upload records left in the view model from before start out
     * cleared.
     */
    private fun clearUploadResults() {
        fileDeleteViewModel?.deleteAllFiles()
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so other users of the same owner get the same
        // instance.
        this.fileDeleteViewModel = writeActivity?.run {
            ViewModelProviders.of(writeActivity).get(LocalUploadFileDeleteViewModel::class.java)
        }
    }

    /**
     * Clicking anywhere on the layer layout acts as the add button. The RepeatModifyListener reads
     * the activity on every call, so the layer always sees the current edit type and read-only
     * state.
     */
    private fun initFileAttachmentLayer() {
        writeActivity?.run {
            val layout: LinearLayout = writeActivity.findViewById(R.id.write_file_attachment_layer)
            layout.setOnClickListener(this@WriteFileAttachmentDelegator::onAddFileClicked)
            val attachmentLayer = WriteFileAttachmentLayer(
                layout,
                ::fileItemClickListener,
                ::fileItemRemoveClickListener,
                object : RepeatModifyListener {
                    override fun getEditType(): EditType = writeActivity.editType

                    override fun isReadOnly(): Boolean = writeActivity.isReadOnlyMode

                    override fun showRepeatDialog(
                        onDialogButtonClickListener: WriteStub.OnDialogButtonClickListener,
                        view: View,
                        type: Int
                    ) {
                        writeActivity.showRepeatDialog(onDialogButtonClickListener, view, type)
                    }
                },
                eventNds
            )
            writeActivity.attachmentLayer = attachmentLayer
        }
    }

    /**
     * Images open in the image viewer; any other file gets the open, download or share dialog.
     */
    private fun fileItemClickListener(file: File) {
        if (file.isImage) {
            openImageViewer(file)
            eventNds.sendEditFileViewPhoto()
        } else {
            showFileActionDialog(file)
            eventNds.sendEditFileViewDocument()
        }
    }

    /**
     * Only locally uploaded files are removed from the view model; other files are just dropped
     * from the layer, with the matching delete event sent.
     */
    private fun fileItemRemoveClickListener(file: File) {
        writeActivity?.setVisibleAddBtn(true)
        if (file.isLocalUpload) {
            fileDeleteViewModel?.removeFile(file, true)
        }
        if (file.isImage) {
            eventNds.sendEditFileDeletePhoto()
        } else {
            eventNds.sendEditFileDeleteDocument()
        }
    }

    /**
     * The dialog carries request code 88 so that clicks routed back through the activity match in
     * onFilePickerItemClicked.
     */
    private fun showFilePickerDialog() {
        writeActivity?.let { activity ->
            DialogFactory.ofActivity(activity, filePickerRequestCode)
                .createBasicPicker()
                .setTitle(R.string.file_attached)
                .setItemClickListener(itemPickerClickListener)
                .setCancelListener(itemPickerCancelListener)
                .setItems(ResourceUtils.getStringArray(R.array.file_attached_item_list))
                .show()
        }
    }

    /**
     * The viewer is editable unless the activity is read-only. It is started with code 2 so its
     * result reaches handleImagePickResult; without a layer nothing is started.
     */
    private fun openImageViewer(file: File) {
        writeActivity?.run {
            val editable = !isReadOnlyMode
            attachmentLayer?.let {
                val intent = ImageViewerActivity.createIntent(writeActivity, it.imageFiles, file.fileUrl, editable)
                startActivityForResult(intent, 2)
            }
        }
    }

    /**
     * Each of the three actions starts its operation on the file and then dismisses the dialog.
     */
    private fun showFileActionDialog(file: File) {
        writeActivity?.run {
            val dialogView: View = layoutInflater.inflate(R.layout.dialog_file_attachment_action, null)
            val dialog: AlertDialog = AlertDialog.Builder(this, R.style.CommonDialog)
                .setView(dialogView)
                .create()
            dialogView.findViewById<View>(R.id.file_open)
                .setOnClickListener {
                    FileOpener.open(this, file)
                    dialog.dismiss()
                }
            dialogView.findViewById<View>(R.id.file_download)
                .setOnClickListener {
                    FileDownloader.download(this, file)
                    dialog.dismiss()
                }
            dialogView.findViewById<View>(R.id.file_share_to_other_apps)
                .setOnClickListener {
                    FileSender.send(this, file)
                    dialog.dismiss()
                }
            dialog.show()
        }
    }

    /**
     * Calls removeFile on each pending file one by one, unlike deleteAttachedFiles, which passes
     * the whole list to deleteFiles.
     */
    fun removeAllFiles() {
        writeActivity?.run {
            attachmentLayer?.run {
                this.pendingFiles.forEach { fileDeleteViewModel?.removeFile(it, true) }
            }
        }
    }

    companion object {
        /**
         * Identifies the chooser dialog created in showFilePickerDialog.
         */
        private const val filePickerRequestCode = 88
    }
}
