/*
 * Runs one ValueAnimator from 0 to a target height and reports each frame to a single listener as
 * the change since the previous frame, along with start and end. The last animated value is kept
 * in lastValue and reset to 0 when a run ends, so the next run's first offset is measured from
 * zero. A start request made while a run is in progress is ignored.
 */
package com.nhn.android.calendar.ui.main.dual;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class DualViewAnimator {

    private AnimatorListener listener;

    public static interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationUpdate(int offset, int value[], int flag);
    }


    private final ValueAnimator animator = new ValueAnimator();
    private int lastValue;

    public DualViewAnimator() {
        animator.setInterpolator(new FastOutSlowInInterpolator());
        attachListeners();
    }

    private void attachListeners() {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lastValue = 0;
                if (listener == null) {
                    return;
                }
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (listener == null) {
                    return;
                }
                listener.onAnimationStart();
            }
        });
        animator.addUpdateListener(
                (animator) -> handleAnimatorUpdate(animator)
        );
    }

    private void handleAnimatorUpdate(ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();
        // Offset is previous minus current, so it is negative while the value rises. For example,
        // lastValue 10 and a new value of 25 gives the listener -15.
        int offset = (lastValue - animatedValue);
        // The array and the flag passed on are always zeros here, and only offset varies.
        int value[] = new int[]{0, 0};
        lastValue = animatedValue;
        if (listener == null) {
            return;
        }
        listener.onAnimationUpdate(offset, value, 0);
    }

    public boolean isRunning() {
        if (animator == null) {
            return false;
        }
        return animator.isRunning();
    }

    public void setAnimatorListener(AnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * setIntValues(0, targetHeight) makes every run restart from 0, wherever the last one ended.
     */
    public void start(int targetHeight, int duration) {
        if (animator == null) {
            return;
        }
        if (isRunning()) {
            return;
        }
        animator.setDuration(duration);
        animator.setIntValues(0, targetHeight);
        animator.start();
    }
}
