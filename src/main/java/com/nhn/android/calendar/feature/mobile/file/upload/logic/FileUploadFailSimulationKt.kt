/*
 * Maps a simulation plan to the fail type an upload index should report, or null when that index
 * is not made to fail.
 */
@file:JvmName("FileUploadFailSimulationKt")

package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType

/** 업로드 실패 시뮬레이션 로직 */
internal fun FileUploadFailSimulationPlan.resolveFailType(
    index: Int,
    totalCount: Int,
): FileUploadFailType? {
    // Indexes outside 0 until totalCount never fail.
    if (index !in 0..<totalCount) return null
    // PARTIAL fails only the first failStride indexes: MIXED has stride 2, so indexes 0 and 1 fail
    // and index 2 onward succeeds.
    if (scope == FileUploadFailSimulationScope.PARTIAL && index >= failStride) return null
    return when (reason) {
        FileUploadFailSimulationReason.NOT_FOUND -> FileUploadFailType.FILE_NOT_EXIST
        FileUploadFailSimulationReason.OTHER -> FileUploadFailType.UPLOAD_FAIL
        FileUploadFailSimulationReason.MIXED -> {
            // Even indexes report FILE_NOT_EXIST and odd ones UPLOAD_FAIL, so under PARTIAL the
            // two failing files get one of each.
            if (index % 2 == 0) {
                FileUploadFailType.FILE_NOT_EXIST
            } else {
                FileUploadFailType.UPLOAD_FAIL
            }
        }
        FileUploadFailSimulationReason.STORAGE_OVER -> FileUploadFailType.STORAGE_CAPACITY_OVER
    }
}
