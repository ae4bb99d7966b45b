/*
 * Drives Lottie views: one helper tweens an animation's progress between two values, and the other
 * tints a named layer with a color.
 */
package com.nhn.android.calendar.common.lottie;

import android.animation.ValueAnimator;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public class LottieUtils {
    public static final String FILL_LAYER = "Fill";
    public static final String FILL_1_LAYER = "Fill 1";

    /**
     * Animates the lottie progress from start to end, starting after a short delay.
     */
    public static void animateProgress(LottieAnimationView lottie, float startProgress, float endProgress) {
        // The animator keeps ValueAnimator's default duration and pushes each frame's float into
        // setProgress. Its start is posted on the view to run after 100 ms.
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(startProgress, endProgress);
        animator.addUpdateListener(valueAnimator -> {
            lottie.setProgress((Float) valueAnimator.getAnimatedValue());
        });
        lottie.postDelayed(animator::start, 100);
    }

    /**
     * KeyPath(layerKey, fill) matches content named fill, such as FILL_LAYER, inside layer
     * layerKey. Each match gets a fixed color filter.
     */
    public static void applyColorFilter(LottieAnimationView lottie, String layerKey, @ColorInt int color, String fill) {
        lottie.addValueCallback(new KeyPath(layerKey, fill), LottieProperty.COLOR_FILTER,  new LottieValueCallback<>(new SimpleColorFilter(color)));
    }
}
