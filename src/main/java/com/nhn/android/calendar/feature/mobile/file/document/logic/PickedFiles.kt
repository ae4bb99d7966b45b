/*
 * Holds a partition result; an empty pick gives false from both checks.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic

import com.nhn.android.calendar.feature.mobile.file.FilePickerItem

data class PickedFiles(
    val accepted: List<FilePickerItem>,
    val excluded: List<FilePickerItem>,
) {
    fun hasOnlyExcluded(): Boolean = accepted.isEmpty() && hasExcluded()

    fun hasExcluded(): Boolean = excluded.isNotEmpty()
}
