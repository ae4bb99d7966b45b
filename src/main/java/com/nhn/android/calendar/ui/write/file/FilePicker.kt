/*
 * Opens an image or document picker once the OPEN_FILE permission is granted, then turns the
 * activity result into FilePickerItem objects. A caller first starts a picker with
 * startImagePicker or requestDocumentPicker, then in its result handler checks isPickerResultOk
 * and passes the same request code and Intent to getPickedItems. Image results arrive as a list of
 * Image parcelables, and any other result is read as a single document Uri. Each Uri is looked up
 * through the content resolver to fill in the item's name and size.
 */
package com.nhn.android.calendar.ui.write.file

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.nhn.android.calendar.app.getContext
import com.nhn.android.calendar.common.permission.AppPermission
import com.nhn.android.calendar.common.permission.PermissionActivity
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask
import com.nhn.android.calendar.model.type.FileType
import com.nhn.android.calendar.support.extensions.query
import com.nhn.android.calendar.support.file.FileUtils
import com.nhn.android.calendar.ui.write.file.image.Image
import com.nhn.android.calendar.ui.write.file.image.ImagePickerActivity

object FilePicker {
    const val DEFAULT_CAPACITY = 10

    /**
     * Returns at most one DOCUMENT item, and an empty list when the Intent or its data Uri is
     * null.
     */
    private fun createItemsFromSingleUri(data: Intent?): List<FilePickerItem> {
        return if (data != null && data.data != null) {
            mutableListOf(createItemFromUri(data.data!!, FileType.DOCUMENT))
        } else {
            ArrayList()
        }
    }

    @JvmStatic
    fun getPickedItems(requestCode: Int, data: Intent?) = when (requestCode) {
        REQUEST_IMAGE -> getPickedItemsFromImages(data)
        else -> createItemsFromSingleUri(data)
    }

    /**
     * Each Image's contentUriValue becomes an IMAGE item in the order given, and the result is an
     * empty list when the Intent or the "image-paths" extra is missing.
     */
    private fun getPickedItemsFromImages(data: Intent?): List<FilePickerItem> {
        return if (data != null) {
            data.getParcelableArrayListExtra<Image>("image-paths")?.let {
                it.map { createItemFromUri(it.contentUriValue, FileType.IMAGE) }.toList()
            } ?: ArrayList()
        } else {
            ArrayList()
        }
    }

    @JvmStatic
    fun startImagePicker(permissionActivity: PermissionActivity, bucketId: Int) {
        // The picker launches only from the permission task, and its result comes back under
        // REQUEST_IMAGE (43).
        permissionActivity.runWithPermission(
                PermissionAllowTask {
                    ImagePickerActivity.start(permissionActivity, bucketId, REQUEST_IMAGE)
                },
                AppPermission.OPEN_FILE
        )
    }

    private fun startDocumentPicker(permissionActivity: PermissionActivity) {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/*", "application/*"))
        }.also {
            permissionActivity.startActivityForResult(it, REQUEST_DOCUMENT)
        }
    }

    @JvmStatic
    fun requestDocumentPicker(permissionActivity: PermissionActivity) {
        // The picker launches only after OPEN_FILE is granted, and its result comes back under
        // REQUEST_DOCUMENT (42).
        permissionActivity.runWithPermission(
                PermissionAllowTask {
                    startDocumentPicker(permissionActivity)
                },
                AppPermission.OPEN_FILE
        )
    }

    // Falls back to an empty name and zero size when the provider returns no row.
    private fun createItemFromUri(uri: Uri, fileType: FileType): FilePickerItem {
        // This placeholder is returned unchanged when the resolver or cursor is null or the cursor
        // has no first row.
        var item = FilePickerItem(uri, "", 0, fileType)
        val contentResolver = getContext().contentResolver
        val cursor = contentResolver?.query(uri)
        // Calling use closes the cursor even if reading a column throws.
        cursor?.use {
            if (it.moveToFirst()) {
                val title = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // A NULL size column counts as 0, which makes the item's isEmpty true.
                val size = if (it.isNull(sizeIndex)) 0 else it.getInt(sizeIndex)
                // Document names go through FileUtils.toJpegFileName as well as image names.
                item = FilePickerItem(uri, FileUtils.toJpegFileName(title), size, fileType)
            }
        }
        return item
    }

    @JvmStatic
    fun isPickerResultOk(requestCode: Int, resultCode: Int): Boolean {
        // True only when the result is RESULT_OK and the request code is 43 or 42, so a cancelled
        // picker or another request is ignored.
        return resultCode == RESULT_OK && requestCode == REQUEST_IMAGE
                || resultCode == RESULT_OK && requestCode == REQUEST_DOCUMENT
    }
}
