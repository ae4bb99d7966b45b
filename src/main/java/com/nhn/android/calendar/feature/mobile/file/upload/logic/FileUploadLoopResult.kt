package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType

/** 업로드 루프 결과 */
internal data class FileUploadLoopResult(
    val failures: List<FileUploadFailType>,
    val abortType: FileUploadFailType?,
)
