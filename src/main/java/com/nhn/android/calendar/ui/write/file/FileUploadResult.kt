package com.nhn.android.calendar.ui.write.file

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 업로드 된 파일의 정보를 보존한다.
 */
@Parcelize
data class FileUploadResult(
    val pickerItem: FilePickerItem,
    val downloadUrl: String,
    val fileUUID: String,
    val fileSize: Int,
    val thumbnailUrl: String?
) : Parcelable
