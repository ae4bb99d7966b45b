/*
 * ButterKnife binder for WeekScheduleView. It reads itemTopMargin and itemHeight, in pixels, from
 * the dimension resources of the given context. The view's row measuring and layout depend on both
 * values.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class WeekScheduleView_ViewBinding implements Unbinder {
  @UiThread
  public WeekScheduleView_ViewBinding(WeekScheduleView target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public WeekScheduleView_ViewBinding(WeekScheduleView target, View source) {
    // This deprecated form takes its context from the source view.
    this(target, source.getContext());
  }

  @UiThread
  public WeekScheduleView_ViewBinding(WeekScheduleView target, Context context) {
    Resources res = context.getResources();
    target.itemTopMargin = res.getDimensionPixelSize(R.dimen.week_view_item_top_margin);
    target.itemHeight = res.getDimensionPixelSize(R.dimen.week_view_item_height);
  }

  /**
   * Only resource values are bound, so unbinding has nothing to clear.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
