package com.nhn.android.calendar.feature.mobile.album.month.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Compose may treat this class as stable because it has no mutable state; all callers share one
 * instance.
 */
@StabilityInferred(parameters = 1)
public final class AlbumMonthlyHeight {
    public static final int stabilityParameter = 0;

    @NotNull
    public static final AlbumMonthlyHeight instance = new AlbumMonthlyHeight();

    private AlbumMonthlyHeight() {
    }

    // Five week rows (row height plus cell width each), four gaps and the header, kept within [minHeight, maxHeight].
    public final float clampRowHeight(float availableWidth, float headerHeight, float minHeight, float maxHeight) {
        AlbumMonthlyMetrics albumMonthlyMetrics = AlbumMonthlyMetrics.INSTANCE;
        // Throws if minHeight exceeds maxHeight. Example: a width of 360 gives about 71.7 per row,
        // so about 358.6 for five rows, before spacing and header.
        return RangesKt.coerceIn(Dp.e(Dp.h(headerHeight + Dp.h(Dp.h(Dp.h(albumMonthlyMetrics.getRowHeight() + columnWidth(availableWidth)) * 5) + Dp.h(albumMonthlyMetrics.getRowSpacing() * 4)))), Dp.e(minHeight), Dp.e(maxHeight)).v();
    }

    // Width of one day column: the available width minus side padding and six column borders, split over seven days.
    public final float columnWidth(float availableWidth) {
        AlbumMonthlyMetrics albumMonthlyMetrics = AlbumMonthlyMetrics.INSTANCE;
        // Example: 360 gives (360 - (3*2 + 1*6)) / 7 = 348 / 7 ≈ 49.7. The 7 here and the 5 above
        // must stay equal to DAYS_PER_WEEK and WEEK_ROW_COUNT.
        return Dp.h(Dp.h(availableWidth - Dp.h(Dp.h(albumMonthlyMetrics.getSmallGap() * 2) + Dp.h(albumMonthlyMetrics.getBorderWidth() * 6))) / 7);
    }
}
