/*
 * Singleton holding two fixed checkbox sizes, built from Dp.h(40) and Dp.h(20), read through
 * getLargeSize and getSmallSize.
 */
package com.nhn.android.calendar.core.mobile.ui.component.checkbox;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LottieCheckBoxAnimationDefaults {
    public static final int STABLE = 0;

    @NotNull
    public static final LottieCheckBoxAnimationDefaults INSTANCE = new LottieCheckBoxAnimationDefaults();
    /**
     * Stored as plain floats, so the getters return float values rather than Dp objects.
     */
    private static final float largeSize = Dp.h(40);
    private static final float smallSize = Dp.h(20);

    private LottieCheckBoxAnimationDefaults() {
    }

    public final float getSmallSize() {
        return smallSize;
    }

    public final float getLargeSize() {
        return largeSize;
    }
}
