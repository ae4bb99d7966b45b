/*
 * Re-reads the view's alpha each time the animation starts and sets that value as both the
 * animator's start and end value. The listener holds the animator and the view it was built with,
 * and only the start callback has a body.
 */
package com.navercorp.nid.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;
    public final View view;

    public AlphaAnimatorListener(ObjectAnimator animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The alpha is read when the animation starts, not when the listener is built. If the view
        // is at 0.4 at that moment, the animator is set to run from 0.4 to 0.4.
        this.animator.setFloatValues(new float[]{this.view.getAlpha(), this.view.getAlpha()});
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
