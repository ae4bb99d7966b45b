/*
 * Parcelable description of a picked file passed by intent; isEmpty checks for zero size, and
 * isSupported judges support from the file name alone.
 */
package com.nhn.android.calendar.feature.write.ui.file

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.calendar.support.file.FileTypeUtils
import filetype.FileType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilePickerItem(
    val contentUri: Uri,
    val fileName: String,
    val fileSize: Int,
    val fileType: FileType,
    val creationTimestamp: Long = 0L,
) : Parcelable {

    val isEmpty: Boolean get() = fileSize == 0

    val isSupported: Boolean
        get() = FileTypeUtils.isSupportedFile(fileName)
}
