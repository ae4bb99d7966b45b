/*
 * Fills FloatingViewMoveSupport's todayWidth and margin from dimension resources when
 * ButterKnife.bind runs. No views are bound, so unbind has nothing to release.
 */
package com.nhn.android.calendar.ui.control;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class FloatingViewMoveSupport_ViewBinding implements Unbinder {

	@Deprecated
	@UiThread
	public FloatingViewMoveSupport_ViewBinding(FloatingViewMoveSupport target, View source) {
		// The View overload only uses the view's Context.
		this(target, source.getContext());
	}

	@UiThread
	public FloatingViewMoveSupport_ViewBinding(FloatingViewMoveSupport target, Context context) {
		Resources res = context.getResources();
		// getDimensionPixelSize returns whole pixels, rounding the resource dimension.
		target.todayWidth = res.getDimensionPixelSize(R.dimen.today_button_width);
		target.margin = res.getDimensionPixelSize(R.dimen.today_button_margin);
	}

	@Override
	@CallSuper
	public void unbind() {

	}
}
