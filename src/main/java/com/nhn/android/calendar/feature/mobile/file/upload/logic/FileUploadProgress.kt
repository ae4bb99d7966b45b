/*
 * One upload-loop step: the total count, this step's index and its result, which may be null.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult

/**
 * 업로드 루프의 회차별 진행 상황
 */
internal data class FileUploadProgress(
    val totalCount: Int,
    val index: Int,
    val result: FileUploadResult?,
) {

    val hasNoResult: Boolean
        get() = result == null
}
