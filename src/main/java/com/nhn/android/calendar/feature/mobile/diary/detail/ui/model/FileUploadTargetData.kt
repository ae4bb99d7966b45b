/*
 * Holds the calendar path id, owner id and picked files for one diary upload.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

import com.nhn.android.calendar.feature.mobile.file.FilePickerItem

data class FileUploadTargetData(
    val calendarIdInPath: String,
    val calendarOwnerId: String,
    val filePickerItemList: ArrayList<FilePickerItem>
)
