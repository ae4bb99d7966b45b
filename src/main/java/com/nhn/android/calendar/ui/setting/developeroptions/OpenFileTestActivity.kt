/*
 * Developer test screen that lets the user pick files, lists their content URIs and shows the
 * first picked image next to a rescaled JPEG copy, with sizes in pixels and bytes. A button opens
 * a picker dialog, onItemClicked starts the image or document picker for the chosen item, and the
 * result comes back in onActivityResult. Each compressed copy is written to a new file kept in
 * tempFiles, which onDestroy deletes. The image-detail button needs both imageUri and
 * compressedFile.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.R
import com.nhn.android.calendar.model.type.FileType
import com.nhn.android.calendar.support.file.ExternalStorageUtils
import com.nhn.android.calendar.support.file.FileSizeUnit
import com.nhn.android.calendar.support.file.FileUtils
import com.nhn.android.calendar.support.file.ImageCompress
import com.nhn.android.calendar.support.util.DisplayUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.common.AppToast
import com.nhn.android.calendar.ui.dialog.DialogFactory
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.ui.viewer.ImageViewerActivity
import com.nhn.android.calendar.ui.write.file.FilePicker
import com.nhn.android.calendar.ui.write.file.FilePickerItem
import com.nhn.android.calendar.ui.write.file.image.Images

import java.io.File

/**
 * Request code given to the picker dialog; onItemClicked acts only on clicks that carry this
 * value.
 */
private const val FILE_REQUEST_CODE = 55

class OpenFileTestActivity : BaseActivity(), ItemPickerDialogFragment.OnItemClickListener {

    private var imageUri: Uri? = null
    /**
     * Holds the last JPEG written by onResourceReady; a new pick replaces it, while earlier files
     * stay in tempFiles until onDestroy.
     */
    private var compressedFile: File? = null
    private val tempFiles = mutableListOf<File>()

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = ""
        }

        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener { finish() }
    }

    private fun loadAndCompressImage(imageFilePickerItem: FilePickerItem) {
        val contentUri = imageFilePickerItem.contentUri
        imageUri = contentUri

        with(ImageCompress) {
            val originalImageSize = this.readUriImageSize(this@OpenFileTestActivity, contentUri)
            var originalWidth = originalImageSize.first
            var originalHeight = originalImageSize.second

            val compressSize = calculateScaledSize(originalWidth, originalHeight)
            var compressWidth = compressSize.first
            var compressHeight = compressSize.second

            // 이미지의 회전 값 확인
            val rotation = FileUtils.getExifRotationFromUri(this@OpenFileTestActivity, contentUri)
            // rotation 이 적용될 경우 너비와 높이를 swap
            if (rotation == 90 || rotation == 270) {
                // Inside with, this holds the old compressWidth, so these two assignments swap the
                // pair without a temp variable; with a rotation of 90 or 270, a scaled size of
                // 1600x1200 becomes 1200x1600. The original size is swapped the same way below.
                with(compressWidth) {
                    compressWidth = compressHeight
                    compressHeight = this
                }

                with(originalWidth) {
                    originalWidth = originalHeight
                    originalHeight = this
                }
            }

            // Loads imageUri, which was already set to this contentUri, and override asks for a
            // bitmap at the possibly swapped compress size.
            Glide.with(this@OpenFileTestActivity)
                .asBitmap()
                .load(imageUri)
                .apply(
                    RequestOptions()
                        .override(compressWidth, compressHeight)
                        .encodeQuality(90)
                        .format(DecodeFormat.PREFER_ARGB_8888),
                )
                .dontAnimate()
                .into(object : CustomTarget<Bitmap>() {
                    // Reads compressWidth and compressHeight when called, so the label shows the
                    // swapped values and the saved file's length formatted by FileSizeUnit.
                    private fun buildCompressLabel(image: File): String {
                        return "${getString(R.string.compress_image)} " +
                            "($compressWidth" + "x$compressHeight, ${FileSizeUnit.formatSize(image.length())})"
                    }

                    // The original byte size comes from the content resolver for the picked URI,
                    // not from the decoded bitmap.
                    private fun buildOriginalLabel(): String {
                        val pickedImageSize =
                            Images.queryFileSize(contentResolver, contentUri)

                        return "${getString(R.string.original_image)} (${originalWidth}x${originalHeight} ," +
                            "${FileSizeUnit.formatSize(pickedImageSize)})"
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Each finished load creates a new image file, saves the bitmap as a JPEG
                        // into it and records it as compressedFile and in tempFiles. It then shows
                        // the bitmap and both labels.
                        with(ExternalStorageUtils.createImageFile()) {
                            ImageCompress.saveBitmapAsJpeg(resource, this)
                            this@OpenFileTestActivity.compressedFile = this
                            tempFiles.add(this)
                            findViewById<ImageView>(R.id.photo2).setImageBitmap(resource)
                            findViewById<TextView>(R.id.originalImageText).text = buildOriginalLabel()
                            findViewById<TextView>(R.id.compressImageText).text = buildCompressLabel(this)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }
                })
        }
    }

    private fun showOriginalImage(imageFilePickerItem: FilePickerItem) {
        Glide.with(this)
            .load(imageFilePickerItem.contentUri)
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.photo1))
    }

    /**
     * Clears the result view and appends each picked content URI on its own line; an empty list
     * leaves it blank.
     */
    private fun showFileResults(files: List<FilePickerItem>) {
        with(findViewById<TextView>(R.id.openFileResult)) {
            text = ""
            for (filePickerItem in files) {
                findViewById<TextView>(R.id.openFileResult).append("${filePickerItem.contentUri}\n")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stops here unless FilePicker reports the result as OK for this request code.
        if (FilePicker.isPickerResultOk(requestCode, resultCode).not()) return

        val pickedFiles = FilePicker.getPickedItems(requestCode, data)
        showFileResults(pickedFiles)

        // Only the first picked item of type IMAGE is previewed and compressed; other files appear
        // only in the URI list.
        pickedFiles.firstOrNull { it.fileType == FileType.IMAGE }?.let {
            showOriginalImage(it)
            loadAndCompressImage(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_file)
        setupToolbar()

        // Shows the screen size as width x height in a toast each time the activity is created.
        AppToast.showText("${DisplayUtils.getScreenWidth()}x${DisplayUtils.getScreenHeight()}")

        findViewById<Button>(R.id.openFile).setOnClickListener {
            DialogFactory.ofActivity(this, FILE_REQUEST_CODE)
                .createBasicPicker()
                .setTitle(R.string.file_attached)
                .setItems(ResourceUtils.getStringArray2(R.array.file_attached_item_list))
                .show()
        }

        findViewById<Button>(R.id.imageDetail).setOnClickListener {
            // Does nothing until a compression has finished, since compressedFile is set only in
            // onResourceReady.
            if (imageUri == null || compressedFile == null) return@setOnClickListener
            // Passes the original URI and the compressed file path to the image viewer as two File
            // entries.
            val fileList = arrayListOf(
                com.nhn.android.calendar.db.model.File().apply { path = imageUri.toString() },
                com.nhn.android.calendar.db.model.File().apply { path = compressedFile!!.absolutePath },
            )
            startActivity(ImageViewerActivity.newIntent(this, fileList, imageUri.toString(), true))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Deletes every compressed JPEG created while this screen was open.
        tempFiles.forEach { it.delete() }
    }

    override fun onItemClicked(which: Int, requestCode: Int) {
        when (requestCode) {
            FILE_REQUEST_CODE -> {
                when (which) {
                    // Item 0 of the dialog opens the image picker; any other index opens the
                    // document picker.
                    0 -> FilePicker.startImagePicker(this, 10) // 이미지 선택
                    else -> FilePicker.requestDocumentPicker(this)
                }
            }
        }
    }
}
