/*
 * Builds four shared enter and exit transitions once, in the static initializer, and exposes them
 * through getters so every caller gets the same objects. All four use the same
 * CubicBezierEasing(0.15, 0, 0.15, 1) curve. The enter pair pass 260 and the exit pair pass 100 as
 * the first argument to AnimationSpecKt.t.
 */
package com.nhn.android.calendar.feature.main.fab.ui.component;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;

import org.jetbrains.annotations.NotNull;

public final class FABAnimationsKt {
    /**
     * Equals the 100 given to the two exit transitions; the enter transitions use 260 rather than
     * this constant.
     */
    public static final int DURATION = 100;

    @NotNull
    private static final EnterTransition fadeInTransition;

    @NotNull
    private static final ExitTransition fadeOutTransition;

    @NotNull
    private static final EnterTransition slideInTransition;

    @NotNull
    private static final ExitTransition slideOutTransition;

    static {
        fadeInTransition = EnterExitTransitionKt.o(AnimationSpecKt.t(260, 0, new CubicBezierEasing(0.15f, 0.0f, 0.15f, 1.0f), 2, null), 0.0f, 2, null);
        fadeOutTransition = EnterExitTransitionKt.q(AnimationSpecKt.t(100, 0, new CubicBezierEasing(0.15f, 0.0f, 0.15f, 1.0f), 2, null), 0.0f, 2, null);
        slideInTransition = EnterExitTransitionKt.H(AnimationSpecKt.t(260, 0, new CubicBezierEasing(0.15f, 0.0f, 0.15f, 1.0f), 2, null), i -> slideInOffset((int) i));
        slideOutTransition = EnterExitTransitionKt.N(AnimationSpecKt.t(100, 0, new CubicBezierEasing(0.15f, 0.0f, 0.15f, 1.0f), 2, null), i -> slideOutOffset((int) i));
    }

    /**
     * Ignores size and returns a fixed 32, so the offset is the same whatever size is passed in;
     * for example, 400 and 40 both give 32.
     */
    private static final int slideInOffset(int size) {
        return 32;
    }

    private static final int slideOutOffset(int size) {
        return 32;
    }

    @NotNull
    public static final EnterTransition getFadeInTransition() {
        return fadeInTransition;
    }

    @NotNull
    public static final EnterTransition getSlideInTransition() {
        return slideInTransition;
    }

    @NotNull
    public static final ExitTransition getFadeOutTransition() {
        return fadeOutTransition;
    }

    @NotNull
    public static final ExitTransition getSlideOutTransition() {
        return slideOutTransition;
    }
}
