/*
 * Pairs a picked file with its upload's download URL, file UUID, size and optional thumbnail URL.
 */
package com.nhn.android.calendar.feature.write.ui.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadResult(
    val pickerItem: FilePickerItem,
    val downloadUrl: String,
    val fileUUID: String,
    val fileSize: Int,
    val thumbnailUrl: String?,
) : Parcelable
