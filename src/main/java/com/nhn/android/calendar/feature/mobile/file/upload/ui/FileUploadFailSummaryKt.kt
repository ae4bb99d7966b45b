/*
 * Builds a FileUploadFailSummary from a completed upload batch, folding each failure type into one
 * of three reasons.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadCompleted

internal fun FileUploadCompleted.toFailSummary(): FileUploadFailSummary {
    // A batch is a total failure whenever nothing succeeded, and repeated reasons collapse in the
    // set in first-seen order.
    return FileUploadFailSummary(
        reasons = failures.map { it.toFailReason() }.toSet(),
        isTotalFailure = successCount == 0,
    )
}

private fun FileUploadFailType.toFailReason(): FileUploadFailReason {
    return when (this) {
        FileUploadFailType.FILE_SIZE_OVER -> FileUploadFailReason.SIZE_OVER
        FileUploadFailType.FILE_NOT_EXIST -> FileUploadFailReason.NOT_FOUND
        else -> FileUploadFailReason.OTHER
    }
}
