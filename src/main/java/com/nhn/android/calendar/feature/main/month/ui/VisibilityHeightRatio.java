/*
 * Holds seven public float ratio constants, FIRST through SEVENTH, ranging from 0.6 to 0.8, with
 * several equal to 0.8. The private constructor leaves INSTANCE as the only object.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class VisibilityHeightRatio {
    public static final float FIFTH_RATIO = 0.8f;
    public static final float FOURTH_RATIO = 0.6f;
    public static final float SIXTH_RATIO = 0.8f;
    public static final float SEVENTH_RATIO = 0.8f;

    public static final float THIRD_RATIO = 0.8f;
    public static final float FIRST_RATIO = 0.6f;
    public static final float SECOND_RATIO = 0.65f;
    public static final int $stable = 0;

    @NotNull
    public static final VisibilityHeightRatio INSTANCE = new VisibilityHeightRatio();

    private VisibilityHeightRatio() {
    }
}
