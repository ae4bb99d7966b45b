package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Horizontal insets of the viewer's content and top bar, by window width.
 */
enum class PhotoViewerInset(
    val contentStart: Dp,
    val contentEnd: Dp,
    val topBarEdge: Dp,
) {
    COMPACT(20.dp, 0.dp, 6.dp),
    MEDIUM_EXPANDED(36.dp, 16.dp, 22.dp),
}
