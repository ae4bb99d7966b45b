/*
 * Static helpers that animate the sticker screen's views with ViewPropertyAnimator. Most helpers
 * first set the start state (alpha, scale or translation) directly, then animate to the final
 * state, so the motion shows even when the view already sits at the end values. The fade-out
 * helpers instead start from the current values, so an interrupted fade-in turns around without a
 * jump. slideToY and scaleFadeOutWithAction share AnimationNextAction, which runs a callback
 * partway through the animation rather than at its end.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class StickerAnimationUtils {

    /**
     * Tension 1 makes scale animations pass their target only slightly before settling at it.
     */
    private static final float OVERSHOOT_TENSION = 1f;
    private static final int DURATION_SHORT = 200;
    /**
     * 300 ms; DURATION_SHORT is 200 ms.
     */
    private static final int DURATION_NORMAL = DURATION_SHORT + 100;

    /**
     * All three animations start together. The border grows from half size with an overshoot while
     * the title and image fade in over 300 ms.
     */
    static void animateInViews(ImageView border,
                               TextView title,
                               ImageView image) {
        scaleFadeIn(border);
        fadeIn(title);
        fadeIn(image);
    }

    @NonNull
    private static OvershootInterpolator createOvershootInterpolator() {
        return new OvershootInterpolator(OVERSHOOT_TENSION);
    }

    private static void fadeIn(View title) {
        // Alpha is reset to 0 first so the fade is visible even if the view was already opaque.
        title.setAlpha(0);
        title.animate().alpha(1f).setInterpolator(new LinearOutSlowInInterpolator()).setDuration(DURATION_NORMAL).start();
    }

    private static void scaleFadeIn(ImageView image) {
        image.setScaleX(0.5f);
        image.setScaleY(0.5f);
        image.setAlpha(0f);

        image.animate()
                .scaleY(1f)
                .scaleX(1f)
                .alpha(1f)
                .setInterpolator(createOvershootInterpolator())
                .setDuration(DURATION_NORMAL)
                .start();
    }

    public static void fadeInFast(View view) {
        view.setAlpha(0f);

        view.animate()
                .alpha(1f)
                .setDuration(DURATION_SHORT)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    /**
     * No start alpha is set, so the fade runs from whatever alpha the view has now.
     */
    private static void fadeOut(View view) {
        view.animate()
                .alpha(0f)
                .setDuration(DURATION_SHORT)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    /**
     * No duration is set, so the animator's default is used, and alpha is left as it is.
     */
    public static void scaleIn(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);

        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(createOvershootInterpolator())
                .start();
    }

    public static void animateOutViews(View title,
                                       View search,
                                       View close) {
        fadeOut(title);
        fadeOut(search);
        scaleFadeOut(close);
    }

    private static void scaleFadeOut(View view) {
        view.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .alpha(0f)
                .setDuration(DURATION_NORMAL)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    /**
     * Forcing VISIBLE makes the one-second fade show even for a hidden view. Afterwards the view
     * stays VISIBLE at alpha 0.
     */
    public static void fadeOutSlowly(View view) {
        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(0f)
                .setDuration(1000)
                .setInterpolator(new FastOutLinearInInterpolator())
                .start();
    }

    /**
     * The callback runs about 200 ms into this 300 ms slide through AnimationNextAction, so the
     * next step overlaps the end of the slide.
     */
    public static void slideToY(View view, int toY, Runnable callback) {
        view.animate()
                .translationYBy(0)
                .translationY(toY)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setUpdateListener(new AnimationNextAction(callback))
                .setDuration(DURATION_NORMAL)
                .start();
    }

    /**
     * The 300 ms start delay lets this follow a normal-length animation. Until the delay ends, the
     * view stays invisible and 15 px below its rest position.
     */
    public static void slideUpFadeIn(View v) {
        v.setAlpha(0f);
        v.setTranslationY(15f);

        v.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(DURATION_NORMAL)
                .setStartDelay(DURATION_NORMAL)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    /**
     * The view moves 15 px down while its alpha stays at 1. A null action simply means no end
     * action is attached.
     */
    public static void slideDownWithEnd(View view, @Nullable Runnable action) {
        view.setAlpha(1f);
        view.setTranslationY(0f);

        ViewPropertyAnimator animator = view.animate()
                                            .alpha(1f)
                                            .translationY(15f)
                                            .setInterpolator(new LinearOutSlowInInterpolator());
        if (action != null) {
            animator.withEndAction(action);
        }
        animator.start();
    }

    /**
     * Places the view height pixels below rest, then accelerates it back to 0, so it finishes at
     * full speed.
     */
    public static void slideInFrom(View view, int height) {
        view.setTranslationY(height);
        view.animate()
                .translationY(0f)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(DURATION_NORMAL)
                .start();
    }

    /**
     * A smaller bounce than scaleFadeIn, from 0.8 to 1 with no fade, used to mark a sticker that
     * was just selected.
     */
    static void scaleUpSmall(ImageView image) {
        image.setScaleX(0.8f);
        image.setScaleY(0.8f);

        image.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setInterpolator(createOvershootInterpolator())
                .setDuration(DURATION_NORMAL)
                .start();
    }

    /**
     * The update listener is called on every frame, so the invoked flag makes the action run
     * exactly once, on the first frame at or past 200 ms. If the animation stops before reaching
     * 200 ms, the action does not run.
     */
    private static class AnimationNextAction implements ValueAnimator.AnimatorUpdateListener {

        private final Runnable action;
        private final long delayMillis = 200;
        private boolean invoked;

        private AnimationNextAction(Runnable action) {
            this.action = action;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation.getCurrentPlayTime() >= delayMillis && !invoked) {
                action.run();
                invoked = true;
            }
        }
    }

    /**
     * Same as scaleFadeIn but without an explicit duration.
     */
    public static void popIn(View view) {
        view.setAlpha(0f);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);

        view.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(createOvershootInterpolator())
                .start();
    }

    /**
     * The callback runs about 200 ms in while the fade and shrink continue.
     */
    public static void scaleFadeOutWithAction(View view, Runnable neoRequestSearch) {
        view.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setUpdateListener(new AnimationNextAction(neoRequestSearch))
                .start();

    }
}
