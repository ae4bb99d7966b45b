/*
 * Interpolates an int height for an animator and applies it to the target view's layout height on
 * each step.
 */
package com.nhn.android.calendar.ui.control;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

public class HeightEvaluator extends IntEvaluator {
	private View target;

	public HeightEvaluator(View target) {
		this.target = target;
	}

	@Override
	public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
		// Interpolation is linear: going from 100 to 300 at fraction 0.25 gives 150.
		int targetHeight = super.evaluate(fraction, startValue, endValue);
		ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
		layoutParams.height = targetHeight;
		// Setting the params back triggers a new layout; the target must already have layout
		// params.
		target.setLayoutParams(layoutParams);
		return targetHeight;
	}
}
