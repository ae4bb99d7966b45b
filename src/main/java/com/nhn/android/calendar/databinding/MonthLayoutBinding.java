package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.main.month.ui.MonthRecyclerView;
import com.nhn.android.calendar.legacy.ui.view.DayOfWeekView;

/**
 * Binding for month_layout. Both custom views are required under a LinearLayout root.
 */
public final class MonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayOfWeekView dayOfWeekView;

  @NonNull
  public final MonthRecyclerView monthRecyclerView;

  private MonthLayoutBinding(@NonNull LinearLayout rootView, @NonNull DayOfWeekView dayOfWeekView,
      @NonNull MonthRecyclerView monthRecyclerView) {
    this.rootView = rootView;
    this.dayOfWeekView = dayOfWeekView;
    this.monthRecyclerView = monthRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayOfWeekView;
      // The generic lookup casts to DayOfWeekView here. A view of another class with this ID
      // throws ClassCastException rather than reaching the missing-view path.
      DayOfWeekView dayOfWeekView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekView == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      MonthRecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if month_layout's root is not a LinearLayout.
      return new MonthLayoutBinding((LinearLayout) rootView, dayOfWeekView, monthRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
