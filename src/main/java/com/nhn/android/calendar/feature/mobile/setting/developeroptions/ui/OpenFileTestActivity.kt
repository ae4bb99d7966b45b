/*
 * A developer screen for trying out the file picker and image compression. A button opens an item
 * picker dialog, and the chosen row either launches an image picker or asks for a permission. The
 * result comes back through onActivityResult, which lists every picked content URI, shows the
 * first image unchanged and also sends it through a Glide decode at a scaled size that is written
 * to a file. The selected URI and the written file are kept so the detail button can open both in
 * the image viewer. Each written file is also recorded in tempFiles so it can be deleted when the
 * activity is destroyed.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtilsImpl
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.file.image.ImageCompress
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.model.file.FileSizeUnit
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.ui.extension.applyBottomInsetsAsPadding
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.databinding.ActivityOpenFileBinding
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.base.BaseActivity
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.io.File

class OpenFileTestActivity: BaseActivity(), ItemPickerDialogFragment.OnItemClickListener {
    private lateinit var binding: ActivityOpenFileBinding

    /**
     * Set as soon as an image is chosen, while selectedFile is set only once the Glide decode
     * finishes; the detail button does nothing while either is null.
     */
    private var selectedUri: Uri? = null
    private var selectedFile: File? = null
    /**
     * Every file written by a finished decode is added here, so onDestroy deletes the files from
     * all picks made during this activity's life.
     */
    private val tempFiles = arrayListOf<File>()

    private fun setupToolbar() {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = ""
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun showImageInfo(item: FilePickerItem) {
        val uri = item.contentUri
        this.selectedUri = uri

        // The original dimensions come from the content itself, and calculateScaledSize derives
        // the target size that Glide decodes to.
        var (width, height) = ImageCompress.getImageDimensions(this, uri)
        var (scaledWidth, scaledHeight) = ImageCompress.calculateScaledSize(width, height)

        // A rotation of 90 or 270 means the stored pixels are sideways, so both pairs are swapped
        // to describe the upright image; for example, 4000x3000 with rotation 90 becomes
        // 3000x4000, and its scaled pair is swapped the same way.
        FileUtils.getUriRotation(this, uri).let { rotation ->
            if (rotation == 90 || rotation == 270) {
                val temp = scaledWidth
                scaledWidth = scaledHeight
                scaledHeight = temp

                val tempWidth = width
                width = height
                height = tempWidth
            }
        }

        // These local functions read the width and height vars after the swap; the compressed size
        // is taken from the file's length on disk once it has been saved.
        fun getCompressInfo(file: File): String {
            return "${getString(R.string.compress_image)} (${scaledWidth}x${scaledHeight}, ${FileSizeUnit.formatSize(file.length())})"
        }

        fun getOriginalInfo(): String {
            return "${getString(R.string.original_image)} (${width}x${height} ," +
                    "${FileSizeUnit.formatSize(Images.getFileSize(contentResolver, uri).toLong())})"
        }

        // Decodes the chosen URI at the scaled size in ARGB_8888, and the resulting bitmap is
        // saved as the compressed copy.
        Glide.with(this)
            .asBitmap()
            .load(selectedUri)
            .apply(
                RequestOptions()
                    .override(scaledWidth, scaledHeight)
                    .encodeQuality(90)
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                // Glide calls this on the main thread, so the bitmap is written to the file,
                // recorded and shown here before both info texts are filled in.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val file = ExternalStorageUtilsImpl.getStorageDirectory()
                    ImageCompress.saveBitmapToFile(resource, file)
                    selectedFile = file
                    tempFiles.add(file)
                    binding.photo2.setImageBitmap(resource)
                    binding.originalImageText.text = getOriginalInfo()
                    binding.compressImageText.text = getCompressInfo(file)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    private fun showPhoto1(item: FilePickerItem) {
        Glide.with(this)
            .load(item.contentUri)
            .dontAnimate()
            .into(binding.photo1)
    }

    private fun showSelectedItems(list: List<FilePickerItem>) {
        // Clears the text, then appends one content URI per line, so an empty list leaves the
        // field blank.
        binding.openFileResult.setText("")
        list.forEach { binding.openFileResult.append("${it.contentUri}\n") }
    }

    @Suppress("DEPRECATION")
    override fun onItemSelected(position: Int, requestCode: Int) {
        when (requestCode) {
            // Only the dialog opened with REQUEST_FILE_ATTACH is handled. Position 0 opens the
            // image picker, and any other position asks for a permission through FilePickerImpl.
            REQUEST_FILE_ATTACH -> {
                if (position == 0) {
                    FilePickerImpl.openImagePicker(this, 10)
                } else {
                    FilePickerImpl.requestPermission(this)

                }
            }
        }
    }

    @Deprecated("deprecated ActivityResult api")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns early when FilePickerImpl reports that this request and result do not grant
        // access, so nothing is shown.
        if (!FilePickerImpl.isPermissionGranted(requestCode, resultCode)) {
            return
        }

        val pickedItems = FilePickerImpl.getPickedItems(requestCode, data)
        showSelectedItems(pickedItems)
        // Only the first image among the picked items gets a preview and a compressed copy;
        // non-image items are only listed.
        pickedItems.firstOrNull { it.fileType == FileType.IMAGE }?.let {
            showPhoto1(it)
            showImageInfo(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, and the bottom inset is applied as
        // padding at the end of this method.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityOpenFileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Shows the screen size as width x height in a toast.
        AppToast.showToastText("${DisplayUtils.getScreenWidth()}x${DisplayUtils.getScreenHeight()}")

        binding.openFileButton.setOnClickListener {
            // The request code given to the dialog is the one onItemSelected later matches.
            DialogFactory.ofActivity(this, REQUEST_FILE_ATTACH)
                .createBasicItemPicker()
                .setTitle(R.string.file_attached)
                .setItems(ResourceUtils.getStringArray(R.array.file_attached_item_list))
                .show()
        }

        binding.imageDetailButton.setOnClickListener {
            val uri = selectedUri
            val file = selectedFile
            if (uri == null || file == null) return@setOnClickListener

            // Builds two viewer entries: the first holds the original content URI, and the second
            // holds the absolute path of the compressed file. The original URI string is also
            // passed to createIntent next to the list.
            val files = Array(2) { com.nhn.android.calendar.legacy.model.db.file.File() }
            files[0].uriString = uri.toString()
            files[1].uriString = file.absolutePath

            ImageViewerActivity.createIntent(
                this,
                arrayListOf(*files),
                uri.toString(),
                true,
                ImageViewerEntryPoint.SCHEDULE_DETAIL
            ).let {
                startActivity(it)
            }
        }

        this.binding.root.applyBottomInsetsAsPadding()
    }

    /**
     * Deletes each compressed copy recorded during this activity's life.
     */
    override fun onDestroy() {
        super.onDestroy()
        tempFiles.forEach {
            it.delete()
        }
    }


    companion object {
        private const val REQUEST_FILE_ATTACH = 55
    }
}
