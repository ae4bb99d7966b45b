package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap

import kotlinx.coroutines.flow.FlowCollector

internal class TappedDateAttachedCollector(
    private val collector: FlowCollector<AlbumDateTap>,
) : FlowCollector<AlbumDateTap> {
    override suspend fun emit(value: AlbumDateTap) {
        // Only taps with hasAttachedPhoto set are passed on; others are dropped.
        if (value.hasAttachedPhoto) collector.emit(value)
    }
}
