/*
 * Fills an EmptyHeaderViewHolder's three pixel dimensions from resources; it binds no views and
 * keeps no target, so unbind has nothing to release.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class DayPageAdapter$EmptyHeaderViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public DayPageAdapter$EmptyHeaderViewHolder_ViewBinding(DayPageAdapter.EmptyHeaderViewHolder target,
      View source) {
    // The View form only forwards the view's context.
    this(target, source.getContext());
  }

  @UiThread
  public DayPageAdapter$EmptyHeaderViewHolder_ViewBinding(DayPageAdapter.EmptyHeaderViewHolder target,
      Context context) {
    Resources res = context.getResources();
    // updateHeight chooses between these values when no header height has been set.
    target.dualHeaderHeight = res.getDimensionPixelSize(R.dimen.dual_day_header_height);
    target.dayHeaderHeight = res.getDimensionPixelSize(R.dimen.day_header_height);
    target.headerPadding = res.getDimensionPixelSize(R.dimen.day_header_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
