/*
 * Fades a view's alpha with a decelerating LinearOutSlowIn curve through ViewPropertyAnimator.
 * animateAlpha first jumps to a start value, while fadeOut runs from whatever alpha the view has
 * at that moment.
 */
package com.nhn.android.calendar.ui.animation;

import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationSupport {
    private static final float TRANSPARENT_ALPHA = 0f;

    private static final int DEFAULT_DURATION = 200;
    private static final int FADE_OUT_DURATION = 200;

    public static void animateAlpha(View view, float fromAlpha, float toAlpha) {
        animateAlphaWithDuration(view, fromAlpha, toAlpha, DEFAULT_DURATION);
    }

    private static void animateAlphaWithDuration(View view, float fromAlpha, float toAlpha, long duration) {
        // Setting fromAlpha before animating makes the fade start from a known value, even if an
        // earlier animation left the view at some other alpha.
        view.setAlpha(fromAlpha);
        view.animate()
            .setDuration(duration)
            .setInterpolator(new LinearOutSlowInInterpolator())
            .alpha(toAlpha)
            .start();
    }

    public static void fadeOut(View view) {
        view.animate()
            .setDuration(FADE_OUT_DURATION)
            .setInterpolator(new LinearOutSlowInInterpolator())
            .alpha(TRANSPARENT_ALPHA)
            .start();
    }
}
