/*
 * Adapts PhotoAlbumActivity.handleBack into a no-argument function value for callers that expect a
 * () -> Unit.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

/** [PhotoAlbumActivity]의 뒤로 요청(onBackRequested)을 호출한다. */
class PhotoAlbumBackRequested(private val activity: PhotoAlbumActivity) : () -> Unit {
    override fun invoke() = activity.handleBack()
}
