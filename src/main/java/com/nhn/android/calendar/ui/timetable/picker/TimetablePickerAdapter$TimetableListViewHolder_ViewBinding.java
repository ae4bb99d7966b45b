/*
 * Binds one timetable row's views. The constructor does all the work at once: it finds the
 * required text view, stores it in the holder, sends debounced clicks to the holder's
 * onItemClicked, and reads the left padding into the holder. unbind reverses this and may run only
 * once.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimetablePickerAdapter$TimetableListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TimetablePickerAdapter.TimetableListViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder reference is dropped.
   */
  private View clickableView;

  @UiThread
  public TimetablePickerAdapter$TimetableListViewHolder_ViewBinding(
      final TimetablePickerAdapter.TimetableListViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method in the message.
    view = Utils.findRequiredView(source, R.id.text, "field 'textView' and method 'onItemClicked'");
    target.textView = Utils.castView(view, R.id.text, "field 'textView'", TextView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.leftPadding = res.getDimensionPixelSize(com.nhn.android.calendar.R.dimen.time_table_left_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetablePickerAdapter.TimetableListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
