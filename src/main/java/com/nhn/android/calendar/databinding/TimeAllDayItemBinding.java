/*
 * Holds typed references to the views of the time_all_day_item layout so callers do not have to
 * look them up again. inflate creates the layout and passes its root to bind. bind finds each
 * required child by ID and throws if any is absent. The root LinearLayout is exposed twice:
 * through getRoot() and as the container field. Use inflate for a new view, or bind for a view
 * that already exists.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.main.day.ui.time.CenterClipTextView;

public final class TimeAllDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CenterClipTextView scheduleName;

  @NonNull
  public final ImageView todoCheck;

  private TimeAllDayItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CenterClipTextView scheduleName, @NonNull ImageView todoCheck) {
    this.rootView = rootView;
    this.container = container;
    this.scheduleName = scheduleName;
    this.todoCheck = todoCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAllDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeAllDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater returns the item's own root rather than the
    // parent. Attaching is done by hand below, which keeps the value handed to bind the same in
    // both cases.
    View root = inflater.inflate(R.layout.time_all_day_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeAllDayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_name;
      CenterClipTextView scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      // The root layout itself serves as the container
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.todo_check;
      ImageView todoCheck = ViewBindings.findChildViewById(rootView, id);
      if (todoCheck == null) {
        break missingId;
      }

      // The root is passed for both rootView and container, so getRoot() and container return the
      // same object. The earlier cast throws ClassCastException if the root is not a LinearLayout.
      return new TimeAllDayItemBinding(container, container, scheduleName, todoCheck);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
