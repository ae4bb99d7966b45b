/*
 * Single holder of fixed dp sizes for week rows: gaps, paddings, cell and row sizes, and line
 * widths. Each size is a static constant read through an instance getter on INSTANCE.
 */
package com.nhn.android.calendar.feature.mobile.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

/**
 * 주간 UI 요소의 기본 디멘션을 정의합니다.
 */
@StabilityInferred(parameters = 1)
public final class WeekDimensDefaults {
    public static final int STABLE_FLAGS = 9;

    public static final int STABLE_BASE = 0;

    @NotNull
    public static final WeekDimensDefaults INSTANCE = new WeekDimensDefaults();

    private WeekDimensDefaults() {
    }

    // ========== 간격 (Gaps) ==========
    private static final float smallGap = Dp.h(3);
    /**
     * At 2 dp this matches tinyPadding, but the two are separate constants, so changing one leaves
     * the other as it is.
     */
    private static final float tinyGap = Dp.h(2);
    private static final float mediumGap = Dp.h(5);
    /**
     * Same 5 dp as mediumGap, kept as its own constant so each can change on its own.
     */
    private static final float dayLabelGap = Dp.h(5);
    private static final float scheduleGap = Dp.h(6);

    public final float getSmallGap() { return smallGap; }
    public final float getTinyGap() { return tinyGap; }
    public final float getMediumGap() { return mediumGap; }
    public final float getDayLabelGap() { return dayLabelGap; }
    public final float getScheduleGap() { return scheduleGap; }

    // ========== 패딩 (Padding) ==========
    private static final float dividerWidth = Dp.h(1);
    private static final float tinyPadding = Dp.h(2);
    private static final float rowPadding = Dp.h(6);

    public final float getTinyPadding() { return tinyPadding; }
    public final float getRowPadding() { return rowPadding; }

    // ========== 셀 크기 (Cell Sizes) ==========
    private static final float dayCellSize = Dp.h(22);
    /**
     * 6 dp taller than dayCellSize.
     */
    private static final float weekRowHeight = Dp.h(28);

    // ========== 크기 (Sizes) ==========
    private static final float outlineWidth = Dp.h((float) 0.3);
    private static final float borderWidth = Dp.h(1);
    private static final float indicatorSize = Dp.h(3);
    private static final float halfHairline = Dp.h((float) 0.5);
    /**
     * 1 dp, the same as borderWidth and dividerWidth; halfHairline is exactly half of it.
     */
    private static final float hairline = Dp.h(1);

    public final float getDividerWidth() { return dividerWidth; }
    public final float getOutlineWidth() { return outlineWidth; }
    public final float getBorderWidth() { return borderWidth; }
    public final float getHairline() { return hairline; }
    public final float getHalfHairline() { return halfHairline; }

    public final float getDayCellSize() { return dayCellSize; }
    public final float getIndicatorSize() { return indicatorSize; }
    public final float getWeekRowHeight() { return weekRowHeight; }
}
