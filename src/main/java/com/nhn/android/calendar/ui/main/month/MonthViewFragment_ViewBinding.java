/*
 * Binds the day-of-week header and the month list views from a fragment's layout into its fields,
 * and clears them again on unbind. Construction looks both views up by id and throws if either is
 * missing or of the wrong type. unbind works only once; a second call throws because the target
 * reference is dropped first.
 */
package com.nhn.android.calendar.ui.main.month;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class MonthViewFragment_ViewBinding implements Unbinder {
  private MonthViewFragment target;

  @UiThread
  public MonthViewFragment_ViewBinding(MonthViewFragment target, View source) {
    this.target = target;

    target.dayOfWeekView = Utils.findRequiredViewAsType(source, R.id.day_of_week_view, "field 'dayOfWeekView'", DayOfWeekView.class);
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.month_recycler_view, "field 'monthRecyclerView'", MonthRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayOfWeekView = null;
    target.monthRecyclerView = null;
  }
}
