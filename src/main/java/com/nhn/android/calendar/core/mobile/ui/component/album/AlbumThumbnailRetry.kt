package com.nhn.android.calendar.core.mobile.ui.component.album

/**
 * Retry schedule for album thumbnails that fail to load.
 */
object AlbumThumbnailRetry {
    const val maxRetries = 3
    const val initialDelayMillis = 2000L
    const val maxDelayMillis = 14000L

    // Doubles the initial delay for each further attempt.
    fun backoffDelay(attempt: Int): Long {
        // Attempt 0 gives 2000 ms and attempt 2 gives 8000 ms.
        return initialDelayMillis shl attempt
    }
}
