/*
 * Looks up the fragment's required recycler_view by id and stores it in recyclerView, throwing if
 * it is missing or is not a RecyclerView; unbind nulls it, and a second unbind throws because
 * target is already cleared.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCalendarAccountFragment_ViewBinding implements Unbinder {
  @UiThread
  public SettingCalendarAccountFragment_ViewBinding(SettingCalendarAccountFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCalendarAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }

  private SettingCalendarAccountFragment target;
}
