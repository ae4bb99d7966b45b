/*
 * View binding for the time_table_list_item layout, whose root is a single TextView. inflate
 * creates it and calls bind, which wraps the root, and both text and getRoot return that same
 * TextView.
 */
package com.nhn.android.calendar.feature.mobile.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.timetable.R;

public final class TimeTableListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private TimeTableListItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_table_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableListItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only failure checked here is a null root. A root that is
    // not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root itself, which lets callers set the item's text without searching for a
    // child.
    TextView text = (TextView) rootView;

    return new TimeTableListItemBinding((TextView) rootView, text);
  }
}
