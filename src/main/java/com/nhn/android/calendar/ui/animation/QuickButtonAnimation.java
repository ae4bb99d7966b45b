/*
 * Animates action views, an indicator and a scrim in and out for the ActionsInAnimator and
 * ActionsOutAnimator callbacks. Actions fly from a shared origin point to their laid-out place
 * with a slight overshoot. The indicator and scrim fade between 0 and 1, and every step lasts
 * FAB_ANIMATION_TIME ms. The out methods return an int: a fixed value for the indicator and scrim,
 * and an index-based value for actions.
 */
package com.nhn.android.calendar.ui.animation;

import android.graphics.Point;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.ui.quick.actionview.Action;
import com.nhn.android.calendar.ui.quick.actionview.ActionView;
import com.nhn.android.calendar.ui.quick.actionview.ActionsInAnimator;
import com.nhn.android.calendar.ui.quick.actionview.ActionsOutAnimator;

public class QuickButtonAnimation implements ActionsInAnimator, ActionsOutAnimator {

    private static final int FAB_ANIMATION_TIME = 200;

    private boolean enabled;

    /**
     * A tension of 1.0 overshoots the target less than the framework default of 2.0.
     */
    private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.0f);

    public QuickButtonAnimation(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void animateActionIn(@NonNull Action action, int index,
                                @NonNull ActionView actionView, @NonNull Point origin) {
        //local origin
        Point actionCenterPoint = actionView.getCircleCenterPoint();
        // The circle center is local to the action view; adding its left and top moves it into the
        // parent's coordinates, the same space that origin is compared in.
        actionCenterPoint.offset(actionView.getLeft(), actionView.getTop());

        // The starting translation puts the circle center on origin: with origin (500, 900) and
        // center (500, 700), translationY is 200, so the view starts 200 px lower and then slides
        // back to 0.
        actionView.setTranslationY(origin.y - actionCenterPoint.y);
        actionView.setTranslationX(origin.x - actionCenterPoint.x);

        // No start() call is needed here, because a ViewPropertyAnimator begins on its own at the
        // next frame.
        actionView.animate()
                .translationX(0)
                .translationY(0)
                .setInterpolator(overshootInterpolator)
                .setDuration(FAB_ANIMATION_TIME);
    }

    @Override
    public int animateActionOut(@NonNull Action action, int index, @NonNull ActionView actionView, @NonNull Point origin) {
        //local origin
        Point actionCenterPoint = actionView.getCircleCenterPoint();
        actionCenterPoint.offset(actionView.getLeft(), actionView.getTop());

        actionView.animate()
                .alpha(0)
                .setStartDelay(0)
                .setDuration(FAB_ANIMATION_TIME);

        // Later indexes get larger values: index 0 returns 150, and index 2 returns 350.
        return index * 100 + 150;
    }

    @Override
    public void animateIndicatorIn(@NonNull View indicatorView) {
        indicatorView.setAlpha(0);
        indicatorView.animate().alpha(1.0f).setDuration(FAB_ANIMATION_TIME);
    }

    @Override
    public int animateIndicatorOut(@NonNull View indicatorView) {
        indicatorView.animate().alpha(0).setDuration(FAB_ANIMATION_TIME);
        return FAB_ANIMATION_TIME;
    }

    @Override
    public void animateScrimIn(@NonNull View scrimView) {
        scrimView.setAlpha(0);
        scrimView.animate().alpha(1.0f).setDuration(FAB_ANIMATION_TIME);
    }

    @Override
    public int animateScrimOut(@NonNull View scrimView) {
        scrimView.animate().alpha(0).setDuration(FAB_ANIMATION_TIME);
        return FAB_ANIMATION_TIME;
    }
}
