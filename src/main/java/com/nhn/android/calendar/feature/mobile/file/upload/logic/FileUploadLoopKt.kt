@file:JvmName("FileUploadLoopKt")

package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType

/**
 * 인덱스 순서대로 업로드하며 실패 유형을 누적하고, 중단해야 하는 실패가 나오면 루프를 멈춤
 *
 * 중단되지 않은 회차마다 [onProgress] 를 호출함
 */
internal inline fun runUploadLoop(
    count: Int,
    onProgress: (index: Int) -> Unit,
    uploadItem: (index: Int) -> FileUploadFailType?,
): FileUploadLoopResult {
    val failures = mutableListOf<FileUploadFailType>()
    var abortType: FileUploadFailType? = null
    for (index in 0 until count) {
        val failType = uploadItem(index)
        if (failType != null) {
            failures += failType
            // The aborting failure is still recorded in failures, but onProgress is skipped for
            // that index.
            if (failType.shouldAbort()) {
                abortType = failType
                break
            }
        }
        // Reached by successes and non-aborting failures alike.
        onProgress(index)
    }
    return FileUploadLoopResult(failures = failures, abortType = abortType)
}
