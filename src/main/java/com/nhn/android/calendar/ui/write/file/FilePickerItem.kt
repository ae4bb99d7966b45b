/*
 * A Parcelable record of one picked file: its content Uri, display name, size and type. A size of
 * 0 marks the item as empty, and that includes a file whose provider reported no row or no size.
 */
package com.nhn.android.calendar.ui.write.file

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.calendar.model.type.FileType
import com.nhn.android.calendar.support.file.FileUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilePickerItem(val contentUri: Uri,
                          val fileName: String,
                          val fileSize: Int,
                          val fileType: FileType) : Parcelable {
    val isEmpty: Boolean
        get() = fileSize == 0

    val isSupportedFileName: Boolean get() = FileUtils.isImageFile(fileName)
}
