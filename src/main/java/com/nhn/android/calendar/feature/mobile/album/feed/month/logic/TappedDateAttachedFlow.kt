/*
 * Filters a tap flow down to taps that have an attached photo by wrapping each downstream
 * collector.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TappedDateAttachedFlow(
    private val flow: Flow<AlbumDateTap>,
) : Flow<AlbumDateTap> {
    override suspend fun collect(collector: FlowCollector<AlbumDateTap>) {
        // The upstream flow is collected again on every call.
        flow.collect(TappedDateAttachedCollector(collector))
    }
}
