/*
 * Signals whether an upload should start, optionally carrying what to upload.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

data class FileUploadUiState(
    val needToStartFileUpload: Boolean,
    val fileUploadTargetData: FileUploadTargetData? = null
)
