package com.nhn.android.calendar.feature.mobile.file.upload.logic

/** 업로드 실패 시뮬레이션 계획 */
internal data class FileUploadFailSimulationPlan(
    val reason: FileUploadFailSimulationReason,
    val scope: FileUploadFailSimulationScope,
) {

    /** PARTIAL 범위에서 실패시킬 앞쪽 파일 수 (MIXED 는 2, 그 외 1) */
    val failStride: Int
        get() = if (reason == FileUploadFailSimulationReason.MIXED) 2 else 1

    /** ALL 이면 [failStride], 그 외에는 [failStride] + 1 */
    val failureLimit: Int
        get() = if (scope == FileUploadFailSimulationScope.ALL) failStride else failStride + 1
}
