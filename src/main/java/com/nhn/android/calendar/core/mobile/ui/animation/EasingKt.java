/*
 * Provides easing curves that are each built once and returned by static getters. The
 * CubicBezierEasing values serve Compose animations. The PathInterpolator serves View animations
 * and uses the same points as easeOutCubic, so both toolkits can move alike.
 */
package com.nhn.android.calendar.core.mobile.ui.animation;

import android.view.animation.PathInterpolator;

import androidx.compose.animation.core.CubicBezierEasing;

import org.jetbrains.annotations.NotNull;

public final class EasingKt {

    @NotNull
    private static final CubicBezierEasing easeOutStrong = new CubicBezierEasing(0.15f, 0f, 0.15f, 1f);

    @NotNull
    private static final CubicBezierEasing easeOutCubic = new CubicBezierEasing(0.33f, 1f, 0.68f, 1f);

    @NotNull
    private static final CubicBezierEasing easeOutQuad = new CubicBezierEasing(0.25f, 1f, 0.5f, 1f);

    @NotNull
    private static final CubicBezierEasing easeInCubic = new CubicBezierEasing(0.55f, 0.055f, 0.675f, 0.19f);

    @NotNull
    private static final CubicBezierEasing easeInOutCubic = new CubicBezierEasing(0.65f, 0f, 0.35f, 1f);

    @NotNull
    private static final CubicBezierEasing easeOutBack = new CubicBezierEasing(0.34f, 1.5f, 0.54f, 1f);

    @NotNull
    private static final CubicBezierEasing easeOutOvershoot = new CubicBezierEasing(0.45f, 1.8f, 0.57f, 0.92f);

    @NotNull
    private static final CubicBezierEasing easeOutOvershootStrong = new CubicBezierEasing(0.45f, 2.4f, 0.68f, 0.86f);

    @NotNull
    private static final PathInterpolator easeOutCubicInterpolator = new PathInterpolator(0.33f, 1f, 0.68f, 1f);

    @NotNull
    public static final PathInterpolator getEaseOutCubicInterpolator() {
        return easeOutCubicInterpolator;
    }

    @NotNull
    public static final CubicBezierEasing getEaseInCubic() {
        return easeInCubic;
    }

    @NotNull
    public static final CubicBezierEasing getEaseInOutCubic() {
        return easeInOutCubic;
    }

    @NotNull
    public static final CubicBezierEasing getEaseOutCubic() {
        return easeOutCubic;
    }

    @NotNull
    public static final CubicBezierEasing getEaseOutQuad() {
        return easeOutQuad;
    }

    @NotNull
    public static final CubicBezierEasing getEaseOutStrong() {
        return easeOutStrong;
    }

    @NotNull
    public static final CubicBezierEasing getEaseOutBack() {
        return easeOutBack;
    }

    @NotNull
    public static final CubicBezierEasing getEaseOutOvershoot() {
        return easeOutOvershoot;
    }

    @NotNull
    public static final CubicBezierEasing getEaseOutOvershootStrong() {
        return easeOutOvershootStrong;
    }
}
