/*
 * Holds the current viewer page, null by default, and whether the overlay is visible, which is
 * true initially.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic.model

import androidx.compose.runtime.Immutable

@Immutable
data class PhotoViewerUiState(
    val currentPage: PhotoViewerPageItem? = null,
    val isOverlayVisible: Boolean = true,
)
