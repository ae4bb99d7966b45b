package com.nhn.android.calendar.feature.detail.file.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.nhn.android.calendar.legacy.model.db.file.File

/**
 * Attachments are the same item when they point at the same file (its url, or its local uri before
 * upload); their contents match when [File.equals] says so.
 */
internal class FileDiffCallback : DiffUtil.ItemCallback<File>() {
    override fun areItemsTheSame(oldItem: File, newItem: File): Boolean =
        oldItem.fileUrl == newItem.fileUrl && oldItem.uriString == newItem.uriString

    override fun areContentsTheSame(oldItem: File, newItem: File): Boolean = oldItem == newItem
}
