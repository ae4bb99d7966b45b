/*
 * Provides entrance and exit animations through ViewPropertyAnimator. Each helper first sets the
 * starting alpha, scale or translation on the view where needed, then animates to the end value.
 * playStickerExit and playStickerEntrance combine the private helpers to animate an image
 * container, a message view and a keyboard view together. fadeAndShrinkOut and slideToPositionY
 * run a caller's Runnable through the nested listener, while slideDownAndFade uses withEndAction.
 * Durations are 200 or 300 ms; helpers that call no setDuration keep the animator's current
 * duration.
 */
package com.nhn.android.calendar.legacy.ui.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class StickerAnimationUtils {
    /**
     * Tension 1.0 gives a smaller overshoot than OvershootInterpolator's default of 2.0.
     */
    private static final float DEFAULT_TENSION = 1.0f;

    private static final int LONG_DURATION = 300;
    private static final int SHORT_DURATION = 200;

    @NonNull
    private static OvershootInterpolator createOvershootInterpolator() {
        return new OvershootInterpolator(DEFAULT_TENSION);
    }

    public static void fadeIn(View view) {
        // Resetting alpha to 0 first makes the fade start from invisible even if the view was
        // already showing.
        view.setAlpha(0);

        view.animate()
                .alpha(1.0f)
                .setDuration(SHORT_DURATION)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    private static void fadeInSlow(View view) {
        view.setAlpha(0);

        view.animate()
                .alpha(1.0f)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(LONG_DURATION)
                .start();
    }

    private static void scaleInImage(ImageView targetView) {
        // Starts at half size and fully transparent; the overshoot interpolator carries the scale
        // briefly past 1.0 before it settles.
        targetView.setScaleX(0.5f);
        targetView.setScaleY(0.5f);
        targetView.setAlpha(0);

        targetView.animate()
                .scaleY(1.0f)
                .scaleX(1.0f)
                .alpha(1.0f)
                .setInterpolator(createOvershootInterpolator())
                .setDuration(LONG_DURATION)
                .start();
    }

    public static void bounceInImage(ImageView targetImage) {
        // Starts at 0.8, so the bounce is smaller than scaleInImage's; alpha is left unchanged.
        targetImage.setScaleX(0.8f);
        targetImage.setScaleY(0.8f);

        targetImage.animate()
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setInterpolator(createOvershootInterpolator())
                .setDuration(LONG_DURATION)
                .start();
    }

    public static void fadeAndScaleIn(final View targetView) {
        targetView.setAlpha(0);
        targetView.setScaleX(0.5f);
        targetView.setScaleY(0.5f);

        // No setDuration here, so the animator's current duration applies.
        targetView.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(createOvershootInterpolator())
                .start();
    }

    private static void fadeOut(View target) {
        // No starting alpha is set, so the fade runs from whatever alpha the view has now.
        target.animate()
                .alpha(0.0f)
                .setDuration(SHORT_DURATION)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    public static void scaleInWithOvershoot(final View targetView) {
        targetView.setScaleX(0.5f);
        targetView.setScaleY(0.5f);

        targetView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(createOvershootInterpolator())
                .start();
    }

    public static void fadeAndShrinkOut(final View targetView, final Runnable action) {
        // Leaves the view at alpha 0 and half scale; callers must reset these values before
        // showing it again.
        targetView.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new Animation(action))
                .start();
    }

    private static void shrinkAndFadeOut(View target) {
        target.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .alpha(0.0f)
                .setDuration(LONG_DURATION)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    public static void slideToPositionY(final View targetView, int positionY, final Runnable action) {
        // translationYBy(0) adds nothing; translationY sets positionY as the absolute end value in
        // pixels.
        targetView.animate()
                .translationYBy(0)
                .translationY(positionY)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new Animation(action))
                .setDuration(LONG_DURATION)
                .start();
    }

    public static void slideUpAndFadeIn(View targetView) {
        // The view starts 15 px lower and invisible, then rises and fades in after a 300 ms start
        // delay.
        final int offset = 15;

        targetView.setAlpha(0);
        targetView.setTranslationY(offset);
        targetView.animate()
                .alpha(1.0f)
                .translationY(0)
                .setDuration(LONG_DURATION)
                .setStartDelay(300)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();

    }

    public static void slideDownAndFade(@NonNull View view, @Nullable Runnable endAction) {
        // Forces a fully visible, untranslated start, then moves 15 px down while fading out.
        view.setAlpha(1f);
        view.setTranslationY(0);

        ViewPropertyAnimator animator = view.animate()
                .alpha(0f)
                .translationY(15)
                .setInterpolator(new LinearOutSlowInInterpolator());

        if (endAction != null) {
            // withEndAction runs only when the animation ends normally, not when it is canceled.
            animator.withEndAction(endAction);
        }

        animator.start();
    }

    public static void slideInFromOffset(View targetView, int offset) {
        // AccelerateInterpolator speeds the motion up toward the end, so the view arrives at full
        // speed.
        targetView.setTranslationY(offset);

        targetView.animate()
                .translationY(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(LONG_DURATION)
                .start();
    }

    public static void playStickerExit(View inputContainer, View keyboard, View imageContainer) {
        // All three start together: the input and keyboard fade over 200 ms while the image
        // shrinks and fades over 300 ms.
        fadeOut(inputContainer);
        fadeOut(keyboard);
        shrinkAndFadeOut(imageContainer);
    }

    public static void playStickerEntrance(ImageView imageContainer, TextView messageView, ImageView keyboard) {
        // The image scales in with overshoot while the text and keyboard fade in over the same 300
        // ms.
        scaleInImage(imageContainer);
        fadeInSlow(messageView);
        fadeInSlow(keyboard);
    }

    /**
     * Listener that runs a single Runnable when the animation ends; ViewPropertyAnimator also
     * calls onAnimationEnd after a cancel.
     */
    private static class Animation implements Animator.AnimatorListener {

        private Runnable endAction;

        public Animation(Runnable action) {
            this.endAction = action;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A null action is allowed and simply skipped.
            if (endAction != null) {
                endAction.run();
            }

            // Cleared after the first run so that later animations reusing this listener on the
            // same view's animator do not run the action again.
            endAction = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
