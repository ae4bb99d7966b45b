package com.nhn.android.calendar.feature.mobile.album.month.logic

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn

/**
 * Has no mutable state; all callers share one instance.
 */
object AlbumMonthlyHeight {
    // Five week rows (row height plus cell width each), four gaps and the header, kept within [minHeight, maxHeight].
    fun clampRowHeight(availableWidth: Dp, headerHeight: Dp, minHeight: Dp, maxHeight: Dp): Dp =
        // Throws if minHeight exceeds maxHeight. Example: a width of 360 gives about 71.7 per row,
        // so about 358.6 for five rows, before spacing and header.
        (headerHeight + (AlbumMonthlyMetrics.rowHeight + columnWidth(availableWidth)) * 5 + AlbumMonthlyMetrics.rowSpacing * 4)
            .coerceIn(minHeight, maxHeight)

    // Width of one day column: the available width minus side padding and six column borders, split over seven days.
    fun columnWidth(availableWidth: Dp): Dp =
        // Example: 360 gives (360 - (3*2 + 1*6)) / 7 = 348 / 7 ≈ 49.7. The 7 here and the 5 above
        // must stay equal to DAYS_PER_WEEK and WEEK_ROW_COUNT.
        (availableWidth - (AlbumMonthlyMetrics.smallGap * 2 + AlbumMonthlyMetrics.borderWidth * 6)) / 7
}
