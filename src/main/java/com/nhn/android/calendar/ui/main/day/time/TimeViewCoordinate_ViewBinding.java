/*
 * Copies eight dimension resources into a TimeViewCoordinate's package-private fields as whole
 * pixel sizes; no views are held, so unbind has nothing to release.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class TimeViewCoordinate_ViewBinding implements Unbinder {

	@UiThread
	@Deprecated
	public TimeViewCoordinate_ViewBinding(TimeViewCoordinate target, View source) {
		// Delegates to the Context constructor using the view's context.
		this(target, source.getContext());
	}

	@UiThread
	public TimeViewCoordinate_ViewBinding(TimeViewCoordinate target, Context context) {
		Resources res = context.getResources();
		// Note the pairing: lineOffset reads time_line_height and lineHeight reads
		// time_view_line_height.
		target.lineOffset = res.getDimensionPixelSize(R.dimen.time_line_height);
		target.lineHeight = res.getDimensionPixelSize(R.dimen.time_view_line_height);
		target.timeTextSize = res.getDimensionPixelSize(R.dimen.time_view_time_text_size);
		target.timeTextRightMargin = res.getDimensionPixelSize(R.dimen.time_view_time_text_right_margin);
		target.topAndBottomPadding = res.getDimensionPixelSize(R.dimen.time_view_top_bottom_padding);
		target.leftAndRightPadding = res.getDimensionPixelSize(R.dimen.time_view_left_right_padding);
		target.rectMargin = res.getDimensionPixelSize(R.dimen.time_rect_margin);
		target.nowLineHeight = res.getDimensionPixelSize(R.dimen.time_view_now_height);
	}

	@CallSuper
	@Override
	public void unbind() {}
}
