/*
 * Models a thumbnail load's progress: Loading, then Loaded with its drawable, or Failed, as
 * GlideThumbnailLoader reports them.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui.component

import android.graphics.drawable.Drawable

sealed interface ThumbnailLoadState {
    data object Loading : ThumbnailLoadState
    data class Loaded(val drawable: Drawable) : ThumbnailLoadState
    data object Failed : ThumbnailLoadState
}
