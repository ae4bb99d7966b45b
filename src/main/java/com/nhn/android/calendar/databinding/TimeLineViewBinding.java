/*
 * Binds a layout whose root is itself a TimeScheduleView. bind performs no child lookups: it casts
 * the root and exposes it both through getRoot() and as timeLineView. So it can fail only on a
 * null or wrongly typed root, never with a missing-ID error.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeScheduleView;

public final class TimeLineViewBinding implements ViewBinding {
  @NonNull
  private final TimeScheduleView rootView;

  @NonNull
  public final TimeScheduleView timeLineView;

  private TimeLineViewBinding(@NonNull TimeScheduleView rootView,
      @NonNull TimeScheduleView timeLineView) {
    this.rootView = rootView;
    this.timeLineView = timeLineView;
  }

  @Override
  @NonNull
  public TimeScheduleView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.time_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a named exception for a
    // null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TimeScheduleView.
    TimeScheduleView timeScheduleView = (TimeScheduleView) rootView;

    return new TimeLineViewBinding(timeScheduleView, timeScheduleView);
  }
}
