/*
 * Holds two public float Y ratios, 0.82 and 0.69. The private constructor leaves INSTANCE as the
 * only object.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class WeekCircleYRatio {
    public static final float FIRST_Y_RATIO = 0.82f;
    public static final int $stable = 0;

    @NotNull
    public static final WeekCircleYRatio INSTANCE = new WeekCircleYRatio();
    public static final float SECOND_Y_RATIO = 0.69f;

    private WeekCircleYRatio() {
    }
}
