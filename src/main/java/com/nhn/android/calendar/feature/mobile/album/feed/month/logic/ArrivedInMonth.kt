/*
 * Tells whether a feed UI state has reached a target month.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic

import java.time.YearMonth

/**
 * [MonthAlbumFeedUiState]가 target [month] 로 이동되었는지 확인한다.
 */
class ArrivedInMonth(
    private val month: YearMonth?,
) {
    suspend operator fun invoke(state: MonthAlbumFeedUiState): Boolean {
        // month must be non-null here, or !! throws.
        return state.isInMonth(month!!)
    }
}
