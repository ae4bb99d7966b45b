/*
 * Splits picked items into accepted and excluded lists. Only images are ever excluded: those of
 * size zero or less, or whose name fails UploadFileFilter's extension check.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic

import com.nhn.android.calendar.core.mobile.file.UploadFileFilter
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem

object PickedFileFilter {

    fun partitionItems(items: List<FilePickerItem>): PickedFiles {
        // partition puts the items that match the predicate first, so the excluded list comes
        // first; each list keeps the input order.
        val (excluded, accepted) = items.partition { item ->
            isExcludedImage(item)
        }
        return PickedFiles(
            accepted = accepted,
            excluded = excluded,
        )
    }

    // Images with an unknown size or a disallowed extension are excluded
    private fun isExcludedImage(item: FilePickerItem): Boolean {
        if (item.fileType != FileType.IMAGE) return false
        if (item.fileSize <= 0) return true
        return !UploadFileFilter.isAllowedFileExtension(item.fileName)
    }
}
