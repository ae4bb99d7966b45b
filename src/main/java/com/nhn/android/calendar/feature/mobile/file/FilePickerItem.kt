/*
 * Parcelable record of a file chosen in the picker, so it can travel in a Bundle; the size and
 * image checks come from the stored fields.
 */
package com.nhn.android.calendar.feature.mobile.file

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.model.file.FileType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilePickerItem(
    val contentUri: Uri,
    val fileName: String,
    val fileSize: Int,
    val fileType: FileType,
    val creationTimestamp: Long = 0
) : Parcelable {

    val isEmptySize: Boolean
        get() = fileSize == 0

    /**
     * Image detection uses the file name, not the fileType field.
     */
    val isImage: Boolean
        get() = FileUtils.isImageFile(fileName)
}
