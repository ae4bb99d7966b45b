/*
 * Finds the two required views by id and assigns them to the fragment's fields; unbind clears both
 * fields.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TimeViewPageFragment_ViewBinding implements Unbinder {
	private TimeViewPageFragment target;

	@UiThread
	public TimeViewPageFragment_ViewBinding(TimeViewPageFragment target, View source) {
		this.target = target;

		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", TimeScrollView.class);
		target.allDayView = Utils.findRequiredViewAsType(source, R.id.time_all_day_view, "field 'allDayView'", TimeAllDayView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		TimeViewPageFragment target = this.target;
		// A second unbind throws because the target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.scrollView = null;
		target.allDayView = null;
	}
}
