package com.nhn.android.calendar.core.mobile.designsystem.component.common

/**
 * Download state of a skin theme, shown by its badge.
 */
sealed interface ThemeDownloadState {
    data object Downloaded : ThemeDownloadState

    data class Downloading(val progress: Float) : ThemeDownloadState

    data object NotDownloaded : ThemeDownloadState
}
