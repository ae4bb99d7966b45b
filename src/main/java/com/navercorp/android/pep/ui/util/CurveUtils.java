/*
 * Supplies three shared, immutable cubic Bezier easing curves from a singleton. Each curve is
 * created once when the class loads and then returned by its getter.
 */
package com.navercorp.android.pep.ui.util;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CurveUtils {

    public static final int $stable = 0;

    @NotNull
    public static final CurveUtils INSTANCE = new CurveUtils();

    /**
     * The control points are (0.15, 0) and (0.15, 1), so the curve starts flat and then climbs
     * steeply toward the end value.
     */
    @NotNull
    private static final CubicBezierEasing EaseStandard = new CubicBezierEasing(0.15f, 0.0f, 0.15f, 1.0f);

    /**
     * EaseOut and EaseOutHigh both have a first control y of 1, so they rise fast. EaseOutHigh's
     * smaller x values (0.25, 0.5) bring it near the end sooner.
     */
    @NotNull
    private static final CubicBezierEasing EaseOut = new CubicBezierEasing(0.33f, 1.0f, 0.68f, 1.0f);

    @NotNull
    private static final CubicBezierEasing EaseOutHigh = new CubicBezierEasing(0.25f, 1.0f, 0.5f, 1.0f);

    private CurveUtils() {}

    @NotNull
    public final CubicBezierEasing getEaseStandard() {
        return EaseStandard;
    }

    @NotNull
    public final CubicBezierEasing getEaseOut() {
        return EaseOut;
    }

    @NotNull
    public final CubicBezierEasing getEaseOutHigh() {
        return EaseOutHigh;
    }
}
