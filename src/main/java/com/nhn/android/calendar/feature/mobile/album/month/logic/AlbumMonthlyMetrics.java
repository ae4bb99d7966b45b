/*
 * Holds the fixed dp sizes for the monthly album grid: a 3 dp side gap, 1 dp column borders, a 22
 * dp row height and an 18 dp icon. Row spacing comes from the shared design-system dimensions. All
 * values are set once in the static initializer and read through getters on the single INSTANCE.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.designsystem.dimen.Dimens;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AlbumMonthlyMetrics {
    public static final int DAYS_PER_WEEK = 7;

    @NotNull
    public static final AlbumMonthlyMetrics INSTANCE = new AlbumMonthlyMetrics();
    private static final float borderWidth;
    private static final float iconSize;
    private static final float rowHeight;
    private static final float rowSpacing;
    private static final float smallGap;
    public static final int stabilityParameter = 0;
    public static final int WEEK_ROW_COUNT = 5;

    static {
        Dimens dimens = Dimens.INSTANCE;
        smallGap = Dp.h(3);
        borderWidth = Dp.h(1);
        // Row spacing is the only size not fixed here, so changing it in Dimens also changes the
        // grid height that AlbumMonthlyHeight computes.
        rowSpacing = dimens.getRowSpacing();
        rowHeight = Dp.h(22);
        iconSize = Dp.h(18);
    }

    private AlbumMonthlyMetrics() {
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final float getIconSize() {
        return iconSize;
    }

    public final float getRowHeight() {
        return rowHeight;
    }

    public final float getRowSpacing() {
        return rowSpacing;
    }

    public final float getSmallGap() {
        return smallGap;
    }
}
