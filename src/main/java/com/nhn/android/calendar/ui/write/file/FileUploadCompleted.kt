/*
 * A summary of one upload run, holding the counts and the per-file results returned to the caller.
 * It is passed to the activity's upload callback.
 */
package com.nhn.android.calendar.ui.write.file

data class FileUploadCompleted(val totalCount: Int,
                               val successCount: Int,
                               val failCount: Int,
                               val uploadResultList: ArrayList<FileUploadResult>) {

    /**
     * Depends only on failCount: 5/5/0 is a success and 5/3/2 is not.
     */
    val isSuccess: Boolean get() = failCount == 0
}
