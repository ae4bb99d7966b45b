/*
 * ButterKnife binder for WeekScheduleRow. It copies the textSize and radius dimensions, in pixels,
 * from the resources of the given context into the row's fields.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class WeekScheduleRow_ViewBinding implements Unbinder {
  @UiThread
  public WeekScheduleRow_ViewBinding(WeekScheduleRow target) {
    this(target, target.getContext());
  }

  /**
   * This form uses the source view's context instead of the target's.
   */
  @Deprecated
  @UiThread
  public WeekScheduleRow_ViewBinding(WeekScheduleRow target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public WeekScheduleRow_ViewBinding(WeekScheduleRow target, Context context) {
    Resources res = context.getResources();
    target.textSize = res.getDimensionPixelSize(R.dimen.week_view_text_size);
    target.radius = res.getDimensionPixelSize(R.dimen.rectangle_radius);
  }

  /**
   * Only resource values are bound, so there is nothing to release.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
