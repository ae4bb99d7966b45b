/*
 * A developer test screen for picking images or files and comparing an image with its compressed
 * copy. The attach button opens a list dialog, and the pick result comes back through
 * onActivityResult, which lists every picked URI. For the first picked image it shows a thumbnail
 * and starts a Glide decode that saves a compressed copy to a temp file and shows both sizes.
 * imageUri and savedFile hold the latest original and compressed image, which the viewer button
 * opens together. Every temp file is kept in tempFiles and deleted in onDestroy.
 */
package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.nhn.android.calendar.R
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.common.ui.showToast
import com.nhn.android.calendar.feature.dialog.ui.CalendarDialog
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder
import com.nhn.android.calendar.feature.viewer.ui.ImageViewerActivity
import com.nhn.android.calendar.feature.write.logic.file.FileAttachHelper
import com.nhn.android.calendar.feature.write.ui.file.FilePickerItem
import com.nhn.android.calendar.support.file.FileSizeFormatter
import com.nhn.android.calendar.support.file.FileTypeUtils
import com.nhn.android.calendar.support.file.ImageFileUtils
import com.nhn.android.calendar.support.file.TempFileUtils
import com.nhn.android.calendar.support.util.DisplayUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import contentutil.ContentUtils
import databinding.OpenFileTestBinding
import filetype.FileType
import java.io.File

class OpenFileTestActivity : BaseActivity2(), CalendarDialog.OnDialogItemSelectedListener {

    private lateinit var binding: OpenFileTestBinding

    /**
     * Set as soon as compression starts, while savedFile is set only once the bitmap is ready, so
     * the viewer needs both before it opens.
     */
    private var imageUri: Uri? = null
    private var savedFile: File? = null

    /**
     * Holds every temp file written across repeated picks, so onDestroy deletes all of them and
     * not just the latest savedFile.
     */
    private val tempFiles = mutableListOf<File>()

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            Y(true)
            c0(true)
            A0("")
        }
        binding.toolbar.setNavigationOnClickListener {
            onToolbarNavigationClick(it)
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        finish()
    }

    private fun compressAndShowImage(item: FilePickerItem) {
        val uri = item.uri
        imageUri = uri
        // Declared var because the rotation check below may swap width and height.
        var (originalWidth, originalHeight) = ImageFileUtils.getImageSize(this, uri)
        var (targetWidth, targetHeight) = ImageFileUtils.getCompressedSize(originalWidth, originalHeight)
        // Rotation is read from the picked URI and compared only against 90 and 270; any other
        // value leaves the sizes as they are.
        val isRotatedVector = FileTypeUtils.getRotationDegree(this, uri)
        // Swap width and height for images rotated by 90 or 270 degrees
        if (isRotatedVector == 90 || isRotatedVector == 270) {
            // The `a = b.also { b = a }` idiom reads b, sets b to the old a, then assigns the old
            // b to a. For example, 4000x3000 at rotation 90 becomes 3000x4000.
            targetWidth = targetHeight.also { targetHeight = targetWidth }
            originalHeight = originalWidth.also { originalWidth = originalHeight }
        }

        // Glide decodes at the target size into an ARGB_8888 bitmap and hands it to the
        // CustomTarget below rather than to a view, so it can be saved before display.
        com.bumptech.glide.Glide.with(this)
            .asBitmap()
            .load(imageUri)
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .override(targetWidth, targetHeight)
                    .E(90)
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
            )
            .k()
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // The bitmap is saved before the details are built, so file.length() reports
                    // the size of the compressed copy on disk.
                    val file = TempFileUtils.createFile()

                    ImageFileUtils.saveBitmap(resource, file)

                    savedFile = file
                    tempFiles += file
                    binding.compressedImageView.setImageBitmap(resource)
                    binding.originalImageText.text = getOriginalImageDetail()
                    binding.compressedImageText.text = getCompressImageDetail(file)
                }

                override fun onLoadCleared(drawable: Drawable?) {
                }

                // Uses the dimensions captured from the enclosing method, after any swap, and the
                // size the content resolver reports for the picked URI.
                private fun getOriginalImageDetail(): String {
                    return "${getString(R.string.original_image)} (${originalWidth}x${originalHeight}" +
                        " ,${FileSizeFormatter.format(ContentUtils.getFileSize(contentResolver, uri))})"
                }

                private fun getCompressImageDetail(file: File): String {
                    return "${getString(R.string.compress_image)} (${targetWidth}x${targetHeight}" +
                        ", ${FileSizeFormatter.format(file.length())})"
                }
            })
    }

    private fun showThumbnail(item: FilePickerItem) {
        com.bumptech.glide.Glide
            .with(this)
            .load(item.uri)
            .k()
            .into(binding.originalImageView)
    }

    private fun showFileNames(list: List<FilePickerItem>) {
        // Cleared first so a new pick replaces the earlier list instead of adding to it.
        binding.fileNamesText.text = ""
        list.forEach {
            binding.fileNamesText.append("${it.uri}\n")
        }
    }

    private fun showAttachDialog(v: View) {
        // Dialog id 55 must match the check in onDialogItemSelected, or the selection is ignored.
        DialogBuilder.create(this, 55)
            .listType()
            .title(R.string.file_attached)
            .items(ResourceUtils.getStringArray(R.array.file_attached_item_list))
            .show()
    }

    private fun openImageViewer(view: View) {
        // Returns silently until a compression has finished and both values are set.
        val uri = imageUri ?: return
        val file = savedFile ?: return
        startActivity(
            ImageViewerActivity.createIntent(
                this,
                arrayListOf(com.nhn.android.calendar.db.model.File(), com.nhn.android.calendar.db.model.File())
                    .apply {
                        get(0).setUriString(uri.toString())
                        get(1).setUriString(file.absolutePath)
                    },
                uri.toString(),
                true
            )
        )
    }

    override fun onDialogItemSelected(which: Int, dialogId: Int) {
        if (dialogId == 55) {
            // Item index 0 starts the image picker, and any other index starts the file picker.
            if (which == 0) {
                FileAttachHelper.pickImages(this, 10)
            } else {
                FileAttachHelper.pickFiles(this)
            }
        }
    }

    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results that FileAttachHelper does not accept as a pick result for this request.
        if (!FileAttachHelper.isPickResult(requestCode, resultCode)) return

        val list = FileAttachHelper.getPickedItems(requestCode, data)
        showFileNames(list)

        // Only the first image in the list gets a thumbnail and compression; other picked items
        // are only listed by URI.
        val image = list.find { it.type == FileType.IMAGE }
        if (image != null) {
            showThumbnail(image)
            compressAndShowImage(image)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpenFileTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        showToast("${DisplayUtils.getScreenWidth()}x${DisplayUtils.getScreenHeight()}")

        binding.attachButton.setOnClickListener {
            showAttachDialog(it)
        }
        binding.viewerButton.setOnClickListener {
            openImageViewer(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each delete result is ignored, so a file that can't be removed is left behind without
        // any error.
        tempFiles.forEach {
            it.delete()
        }
    }
}
