/*
 * Passes album date taps on to the wrapped collector only when the tap has no attached photo, and
 * drops every tap that already has one.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap
import kotlinx.coroutines.flow.FlowCollector

internal class AttachedPhotoFilterCollector(
    private val collector: FlowCollector<AlbumDateTap>,
) : FlowCollector<AlbumDateTap> {
    override suspend fun emit(value: AlbumDateTap) {
        if (!value.hasAttachedPhoto) {
            collector.emit(value)
        }
    }
}
