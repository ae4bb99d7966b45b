/*
 * Stores one composable lambda that draws FeedDragHandle, so it can be passed as slot content.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.runtime.Composable

internal val feedDragHandleContent: @Composable () -> Unit = {
    FeedDragHandle()
}
