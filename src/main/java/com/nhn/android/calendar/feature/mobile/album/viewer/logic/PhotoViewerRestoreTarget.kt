package com.nhn.android.calendar.feature.mobile.album.viewer.logic

/**
 * Where the viewer goes after its photo list changes: close, or move to a page.
 */
sealed interface PhotoViewerRestoreTarget {
    data object Close : PhotoViewerRestoreTarget

    data class MoveTo(val index: Int) : PhotoViewerRestoreTarget
}
