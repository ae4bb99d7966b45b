/*
 * View binding for the time_table_draw_view layout: a LinearLayout root holding a day-of-week
 * header, a ScrollView and the timetable drawing view. inflate creates the tree and calls bind,
 * which looks up each required child by id. bind either returns a binding that exposes all three
 * views or throws, naming the first id it could not find.
 */
package com.nhn.android.calendar.feature.mobile.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.timetable.R;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableDayOfWeekView;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableOnDrawView;

public final class TimeTableDrawViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimetableDayOfWeekView dayOfWeekView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TimetableOnDrawView timetableOnDrawView;

  private TimeTableDrawViewBinding(@NonNull LinearLayout rootView,
      @NonNull TimetableDayOfWeekView dayOfWeekView, @NonNull ScrollView scrollView,
      @NonNull TimetableOnDrawView timetableOnDrawView) {
    this.rootView = rootView;
    this.dayOfWeekView = dayOfWeekView;
    this.scrollView = scrollView;
    this.timetableOnDrawView = timetableOnDrawView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableDrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_table_draw_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableDrawViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the missing view's id. Reaching the return statement means every lookup succeeded.
    missingId: {
      id = R.id.day_of_week;
      // findChildViewById searches below rootView, so the view need not be a direct child. A view
      // that has this id but a different type fails the cast on assignment.
      TimetableDayOfWeekView dayOfWeekView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timetable_on_draw_view;
      TimetableOnDrawView timetableOnDrawView = ViewBindings.findChildViewById(rootView, id);
      if (timetableOnDrawView == null) {
        break missingId;
      }

      return new TimeTableDrawViewBinding((LinearLayout) rootView, dayOfWeekView, scrollView,
          timetableOnDrawView);
    }
    // For example, if scroll_view is absent, id holds R.id.scroll_view, and the message ends with
    // its full resource name in the form package:id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
