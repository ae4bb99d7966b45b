/*
 * Stores one composable lambda that draws AlbumDragHandleBar, so it can be passed as slot content.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.runtime.Composable

internal val dragHandleBarContent: @Composable () -> Unit = {
    AlbumDragHandleBar()
}
