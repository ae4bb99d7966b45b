/*
 * Connects file attachment to Android pickers. requestPermission asks for OPEN_FILE and, once it
 * is allowed, opens a system document picker under request code 42, while openImagePicker hands
 * off to ImagePickerCompat. When a result comes back, isPermissionGranted accepts RESULT_OK for
 * codes 42 or 43, and getPickedItems reads code 43 as an image list and any other code as one
 * document URI. Each item goes through createPickerItem, which tries to keep a persistable read
 * grant and fills in name, size and date taken from a content resolver query.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns

import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.common.support.extension.query
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.image.picker.ui.ImagePickerCompat
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity

object FilePickerImpl : FilePicker {
    override fun requestPermission(
        permissionActivity: PermissionActivity,
    ) {
        // The document picker is started only from the allow callback, so it does not open here
        // unless OPEN_FILE is granted.
        permissionActivity.requestPermission(
            object : PermissionAllowTask {
                override fun allow(context: Context) {
                    startDocumentPicker(permissionActivity)
                }
            },
            AppPermission.OPEN_FILE,
        )
    }

    override fun openImagePicker(permissionActivity: PermissionActivity, launchRequestCode: Int, bucketId: Long?) {
        ImagePickerCompat.launch(activity = permissionActivity, maxSelectCount = launchRequestCode, id = bucketId)
    }

    override fun toFilePickerItem(image: Image): FilePickerItem {
        // Only the image's contentUri is used; name, size and date are queried again, the same way
        // as for documents.
        return createPickerItem(image.contentUri, FileType.IMAGE)
    }

    // 43: image picker request, 42: document picker request
    override fun isPermissionGranted(
        requestCode: Int,
        resultCode: Int,
    ): Boolean = Activity.RESULT_OK == resultCode && (
            43 == requestCode ||
                42 == requestCode
            )

    override fun handlesRequest(requestCode: Int): Boolean = 45 == requestCode

    /**
     * Any code other than 43, such as 42 or 45, is parsed as a single document.
     */
    override fun getPickedItems(requestCode: Int, data: Intent?): List<FilePickerItem> =
        if (43 == requestCode) {
            parseImageItems(data)
        } else {
            parseSingleItem(data)
        }

    /**
     * ACTION_OPEN_DOCUMENT without EXTRA_ALLOW_MULTIPLE returns one URI in data; a null intent or
     * URI gives an empty list.
     */
    private fun parseSingleItem(data: Intent?): List<FilePickerItem> =
        data?.data?.let { documentUri ->
            mutableListOf(createPickerItem(documentUri, FileType.DOCUMENT))
        } ?: mutableListOf()

    /**
     * A missing intent or "image-paths" extra gives an empty list; each image costs its own
     * resolver query.
     */
    private fun parseImageItems(data: Intent?): List<FilePickerItem> =
        data?.getParcelableArrayListExtraCompat(
            "image-paths",
            Image::class.java,
        )?.map { image ->
            createPickerItem(image.contentUri, FileType.IMAGE)
        }?.toMutableList() ?: mutableListOf()

    private fun startDocumentPicker(permissionActivity: PermissionActivity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/*", "application/*"))
        }
        permissionActivity.startActivityForResult(
            intent,
            42,
        )
    }

    private fun createPickerItem(documentUri: Uri, type: FileType): FilePickerItem {
        // These defaults (empty name, size 0, creationTimestamp 0) are kept when the query returns no
        // cursor or no row.
        var pickedItem = FilePickerItem(
            contentUri = documentUri,
            fileName = "",
            fileSize = 0,
            fileType = type,
            creationTimestamp = 0,
        )
        // takePersistableUriPermission throws SecurityException when the URI carries no
        // persistable grant, so failure is ignored and the query still runs under the temporary
        // grant.
        @Suppress("RunCatchingNotAllowed")
        runCatching {
            ContextLocator.getApplicationContext().contentResolver.takePersistableUriPermission(
                documentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }
        // Only the first row is read; a null resolver, null cursor or empty cursor keeps the
        // defaults.
        ContextLocator.getApplicationContext().contentResolver?.query(documentUri)?.use { cursor ->
            if (cursor.moveToFirst()) {
                pickedItem = FilePickerItem(
                    contentUri = documentUri,
                    fileName = FileUtils.renameIfImageFile(cursor.readStringByColumn(OpenableColumns.DISPLAY_NAME)),
                    fileSize = cursor.readIntByColumn(OpenableColumns.SIZE).takeIf { it >= 0 } ?: 0,
                    fileType = type,
                    creationTimestamp = cursor.parseDateTaken(),
                )
            }
        }
        return pickedItem
    }
}
