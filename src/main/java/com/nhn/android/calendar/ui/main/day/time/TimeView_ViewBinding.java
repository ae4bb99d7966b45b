/*
 * Copies two theme colors and the time text size into a TimeView's fields; every constructor ends
 * in the Context one, and unbind has nothing to release.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class TimeView_ViewBinding implements Unbinder {
	@UiThread
	public TimeView_ViewBinding(TimeView target) {
		this(target, target.getContext());
	}

	@Deprecated
	@UiThread
	public TimeView_ViewBinding(TimeView target, View source) {
		this(target, source.getContext());
	}

	@UiThread
	public TimeView_ViewBinding(TimeView target, Context context) {
		Resources res = context.getResources();
		// Colors are resolved through ContextCompat against the given context.
		target.lineColor = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_40);
		target.timeTextColor = ContextCompat.getColor(context, R.color.theme_sub_info);
		target.timeTextSize = res.getDimensionPixelSize(R.dimen.time_view_time_text_size);
	}

	@CallSuper
	@Override
	public void unbind() {}
}
