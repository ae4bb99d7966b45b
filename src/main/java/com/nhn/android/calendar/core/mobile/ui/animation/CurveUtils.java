/*
 * Holds a single shared cubic Bezier easing with control points (0.33, 1) and (0.68, 1), reached
 * through the INSTANCE singleton. The private constructor leaves INSTANCE as the only object.
 * These are the same points EasingKt uses for easeOutCubic.
 */
package com.nhn.android.calendar.core.mobile.ui.animation;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CurveUtils {
    public static final int $stable = 0;
    @NotNull
    public static final CurveUtils INSTANCE = new CurveUtils();
    @NotNull
    private static final CubicBezierEasing easing = new CubicBezierEasing(0.33f, 1f, 0.68f, 1f);

    private CurveUtils() {
        // no instance
    }

    @NotNull
    public final CubicBezierEasing getEasing() {
        return easing;
    }
}
