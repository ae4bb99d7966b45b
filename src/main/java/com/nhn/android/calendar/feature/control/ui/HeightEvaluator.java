/*
 * An IntEvaluator that applies each interpolated value to the wrapped view's layout height while
 * it returns that value. An animator using it therefore resizes the view frame by frame.
 */
package com.nhn.android.calendar.feature.control.ui;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

public class HeightEvaluator extends IntEvaluator {
    private View view;

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // For example, start 0, end 200 and fraction 0.5 give 100, which becomes the view's height
        // in pixels.
        Integer animatedValue = super.evaluate(fraction, startValue, endValue);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = animatedValue;
        view.setLayoutParams(layoutParams);
        return animatedValue;
    }

    public HeightEvaluator(View view) {
        this.view = view;
    }
}
