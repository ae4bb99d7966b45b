/*
 * Contract for picking files from an activity: it says whether a request code is the picker's,
 * checks permission results, requests permission, opens the image picker, and turns results or
 * images into FilePickerItems.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic

import android.content.Intent
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity

interface FilePicker {

    fun handlesRequest(requestCode: Int): Boolean

    fun isPermissionGranted(requestCode: Int, grantResult: Int): Boolean

    fun getPickedItems(requestCode: Int, data: Intent?): List<FilePickerItem>

    fun requestPermission(activity: PermissionActivity)

    /**
     * requestCode is the most images that may be picked; bucketId may be left out.
     */
    fun openImagePicker(activity: PermissionActivity, requestCode: Int, bucketId: Long? = null)

    fun toFilePickerItem(image: Image): FilePickerItem
}
