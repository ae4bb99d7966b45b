/*
 * Collects date taps and answers each one by opening the attach sheet on the view model it was
 * given.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumDateTap
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyDateTapCollector(
    private val model: AlbumAttachViewModel,
) : FlowCollector<AlbumDateTap> {
    override suspend fun emit(value: AlbumDateTap) {
        model.onDateTap(value)
    }

    private fun AlbumAttachViewModel.onDateTap(tap: AlbumDateTap) {
        openSheet()
    }
}
