/*
 * Connects SettingDisplayTimeViewFragment to its inflated layout. It looks up the two header
 * TextViews and the RecyclerView by id, stores them in the fragment's fields, and routes header
 * clicks to onStartTimeClicked and onEndTimeClicked through debouncing listeners. unbind undoes
 * all of it and may run only once.
 */
package com.nhn.android.calendar.ui.newsetting.displaytime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingDisplayTimeViewFragment_ViewBinding implements Unbinder {
  private SettingDisplayTimeViewFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewStartTime;

  private View viewEndTime;

  @UiThread
  public SettingDisplayTimeViewFragment_ViewBinding(final SettingDisplayTimeViewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_start_time, "field 'startTime' and method 'onStartTimeClicked'");
    target.startTime = Utils.castView(view, R.id.setting_start_time, "field 'startTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_end_time, "field 'endTime' and method 'onEndTimeClicked'");
    target.endTime = Utils.castView(view, R.id.setting_end_time, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDisplayTimeViewFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.recyclerView = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
