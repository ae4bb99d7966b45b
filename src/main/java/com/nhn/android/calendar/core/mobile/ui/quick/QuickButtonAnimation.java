/*
 * Supplies the show and hide animations for the quick action menu, implementing both animator
 * interfaces so one instance can serve both roles. Each animation is set up on a
 * ViewPropertyAnimator without calling start(), so it begins on the next frame by itself. Methods
 * that return an int give the caller a wait time in milliseconds. Action views travel in from a
 * given center with an overshoot, while the center view fades in or out over 200 ms.
 */
package com.nhn.android.calendar.core.mobile.ui.quick;

import android.graphics.Point;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.nhn.android.calendar.core.mobile.ui.quick.actionview.Action;
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.ActionView;
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.ActionsInAnimator;
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.ActionsOutAnimator;

public class QuickButtonAnimation implements ActionsInAnimator, ActionsOutAnimator {
    /**
     * Shared by every moveIn call; a tension of 1.0 gives a smaller overshoot than the default of
     * 2.0.
     */
    private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.0f);
    private boolean enabled;

    public QuickButtonAnimation(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int animateActionIn(Action action, int position, ActionView actionView, Point circleCenterPoint) {
        Point actionViewCenterPoint = actionView.getCircleCenterPoint();
        actionViewCenterPoint.offset(actionView.getLeft(), actionView.getTop());

        // Fades the action view to fully transparent over 200 ms with no delay; for position 2 the
        // method returns 350 ms.
        actionView.animate().
                alpha(0.0f).
                setStartDelay(0L).
                setDuration(200);

        // Each subsequent action finishes 100ms later than the previous one
        return 150 + position * 100;
    }

    @Override
    public void fadeIn(View centerActionView) {
        // Setting alpha to 0 first means the fade always starts from transparent, even if the view
        // was still showing.
        centerActionView.setAlpha(0.0f);
        centerActionView.animate().
                alpha(1.0f).
                setDuration(200);
    }

    @Override
    public int fadeOut(View centerActionView) {
        centerActionView.animate().
                alpha(0.0f).
                setDuration(200);

        // Matches the 200 ms duration, so a caller that waits this long sees the fade end.
        return 200;
    }

    @Override
    public void fadeInOnOpen(View centerActionView) {
        centerActionView.setAlpha(0.0f);
        centerActionView.animate().
                alpha(1.0f).
                setDuration(200);
    }

    @Override
    public void moveIn(Action action, final int position, ActionView actionView, final Point center) {
        // The circle center is shifted by the view's left and top before it is compared with
        // center.
        final Point actionViewCenterPoint = actionView.getCircleCenterPoint();
        actionViewCenterPoint.offset(actionView.getLeft(), actionView.getTop());

        // Start from the given center and spring back to the action's own position
        actionView.setTranslationY(center.y - actionViewCenterPoint.y);
        actionView.setTranslationX(center.x - actionViewCenterPoint.x);
        // Example: a center of (500, 800) and an action center of (500, 600) give translationY
        // 200, so the view starts 200 px below its place and overshoots back to 0.
        actionView.animate().
                translationX(0f).
                translationY(0f).
                setInterpolator(overshootInterpolator).
                setDuration(200);
    }

    @Override
    public int fadeOutOnClose(View centerActionView) {
        centerActionView.animate().
                alpha(0.0f).
                setDuration(200);

        return 200;
    }
}
