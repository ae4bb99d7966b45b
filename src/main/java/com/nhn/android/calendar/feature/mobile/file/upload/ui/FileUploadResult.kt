/*
 * Carries one uploaded file's URLs, UUID and size with its picker item; @Parcelize generates the
 * Parcelable code.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import android.os.Parcelable
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadResult(
    val pickerItem: FilePickerItem,
    val downloadUrl: String,
    val fileUUID: String,
    val fileSize: Int,
    val thumbnailUrl: String?,
) : Parcelable
