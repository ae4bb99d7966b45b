/*
 * Tracks one file's place in a batch upload; a null result means pending.
 */
package com.nhn.android.calendar.ui.write.file

data class FileUploadProgress(
    val totalCount: Int,
    val index: Int,
    val result: FileUploadResult?
) {
    fun isPending() = result == null
}
