package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult

/**
 * 업로드 루프 종료 후의 최종 결과
 *
 * 실패 유형은 [failures] 에, 루프를 중단시킨 실패 유형은 [abortType] 에 기록됨
 */
internal data class FileUploadCompleted(
    val totalCount: Int,
    val successCount: Int,
    val uploadResultList: ArrayList<FileUploadResult>,
    val failures: List<FileUploadFailType> = emptyList(),
    val abortType: FileUploadFailType? = null,
) {

    /** 실패가 하나도 없으면 성공 */
    val isSuccess: Boolean
        get() = failureCount == 0

    /** 실패한 파일의 수 */
    val failureCount: Int
        get() = failures.size
}
