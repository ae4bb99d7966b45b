/*
 * Moves quick-action views between their resting place and a shared circle center, and fades views
 * in and out. Each slide computes how far the action view's circle center lies from the target
 * point, then animates or sets the translation on that difference. Optional staggering delays each
 * view by its position. The int results are durations in milliseconds, so callers can schedule
 * follow-up work.
 */
package com.nhn.android.calendar.core.mobile.ui.quick.actionview;

import android.graphics.Point;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

public class SlideFromCenterAnimator implements ActionsInAnimator, ActionsOutAnimator {
    /**
     * Overshoot easing makes each slide pass its target slightly before settling.
     */
    private OvershootInterpolator interpolator = new OvershootInterpolator();
    /**
     * When true, each view starts 100 ms later per position instead of all at once.
     */
    private boolean staggered;

    public SlideFromCenterAnimator() {
        this(false);
    }

    public SlideFromCenterAnimator(boolean staggered) {
        this.staggered = staggered;
    }

    @Override
    public int slideIn(final Action action, final int position, final ActionView actionView, final Point circleCenter) {
        // The circle center is offset by the view's left and top so it sits in parent coordinates,
        // like circleCenter.
        final Point circleCenterPoint = actionView.getCircleCenterPoint();
        circleCenterPoint.offset(actionView.getLeft(), actionView.getTop());

        ViewPropertyAnimator viewPropertyAnimator = actionView.animate()
                .translationY(circleCenter.y - circleCenterPoint.y)
                .translationX(circleCenter.x - circleCenterPoint.x)
                .setInterpolator(interpolator)
                .setStartDelay(0L)
                .setDuration(150L);

        // View.animate() hands back the same animator for a view, so this adds the fade to the
        // slide already set up above.
        ViewPropertyAnimator viewPropertyAnimator1 = actionView.animate()
                .alpha(0f)
                .setStartDelay(0L)
                .setDuration(150L);

        if (staggered) {
            viewPropertyAnimator.setStartDelay(100 * position);
            viewPropertyAnimator1.setStartDelay(100 * position);
        }

        // Total time in milliseconds including the stagger delay, for example position 2 gives 200
        // + 150 = 350.
        return (100 * position) + 150;
    }

    @Override
    public void fadeIn(final View targetView) {
        // Alpha is reset to 0 first so the fade always starts from fully transparent.
        targetView.setAlpha(0);
        targetView.animate().alpha(1f).setDuration(200);
    }

    @Override
    public int fadeOut(final View targetView) {
        targetView.animate().alpha(0f).setDuration(200);
        // Matches the 200 ms duration so the caller knows when the view is invisible.
        return 200;
    }

    @Override
    public void fadeInReset(final View targetView) {
        targetView.setAlpha(0);
        targetView.animate().alpha(1f).setDuration(200);
    }

    @Override
    public void slideBack(final Action action, final int position, final ActionView actionView, final Point circleCenter) {
        final Point circleCenterPoint = actionView.getCircleCenterPoint();
        circleCenterPoint.offset(actionView.getLeft(), actionView.getTop());

        // Jumps the view onto the circle center at once, so the animation below can run from there
        // back to its resting place.
        actionView.setTranslationY(circleCenter.y - circleCenterPoint.y);
        actionView.setTranslationX(circleCenter.x - circleCenterPoint.x);

        ViewPropertyAnimator viewPropertyAnimator = actionView.animate()
                .translationX(0)
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(150);

        if (staggered) {
            // For example position 3 starts 300 ms after position 0.
            viewPropertyAnimator.setStartDelay(100 * position);
        }
    }

    @Override
    public int hideFade(final View targetView) {
        targetView.animate().alpha(0f).setDuration(200);
        return 200;
    }
}
