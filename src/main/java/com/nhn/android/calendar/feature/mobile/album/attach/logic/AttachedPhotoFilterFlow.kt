/*
 * Wraps a tap flow so that each collection reads the source through AttachedPhotoFilterCollector,
 * which means the caller's collector only sees taps without an attached photo.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AttachedPhotoFilterFlow(
    private val source: Flow<AlbumDateTap>,
) : Flow<AlbumDateTap> {
    override suspend fun collect(collector: FlowCollector<AlbumDateTap>) {
        source.collect(AttachedPhotoFilterCollector(collector))
    }
}
