/*
 * Binds the time_all_day_view layout: a LinearLayout root with eight required children, each
 * exposed as a typed final field. inflate creates the layout and hands its root to bind. bind
 * looks the children up one by one and stops at the first one that is missing. An instance exists
 * only after every lookup succeeds, so no field is ever null. Callers reach the collapse row, the
 * first item, the "more" controls, the over-count text, the scroll area and the bottom line
 * directly.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.MaxHeightScrollView;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeAllDayItemView;

public final class TimeAllDayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allDayCollapseView;

  @NonNull
  public final TimeAllDayItemView allDayFirstItem;

  @NonNull
  public final ImageView allDayMoreIcon;

  @NonNull
  public final FrameLayout allDayMoreLayout;

  @NonNull
  public final TextView allDayOverCount;

  @NonNull
  public final LinearLayout allDayScrollLayout;

  @NonNull
  public final MaxHeightScrollView allDayScrollView;

  @NonNull
  public final View bottomLine;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * already found.
   */
  private TimeAllDayViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allDayCollapseView, @NonNull TimeAllDayItemView allDayFirstItem,
      @NonNull ImageView allDayMoreIcon, @NonNull FrameLayout allDayMoreLayout,
      @NonNull TextView allDayOverCount, @NonNull LinearLayout allDayScrollLayout,
      @NonNull MaxHeightScrollView allDayScrollView, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.allDayCollapseView = allDayCollapseView;
    this.allDayFirstItem = allDayFirstItem;
    this.allDayMoreIcon = allDayMoreIcon;
    this.allDayMoreLayout = allDayMoreLayout;
    this.allDayOverCount = allDayOverCount;
    this.allDayScrollLayout = allDayScrollLayout;
    this.allDayScrollView = allDayScrollView;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAllDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_* attributes into
    // LayoutParams. Use the three-argument form when the view will live in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeAllDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for that
    // parent type. The view is still left detached until the explicit addView below.
    View root = inflater.inflate(R.layout.time_all_day_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeAllDayViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. A layout missing several
    // views reports only the first missing view in this order, for example all_day_collapse_view
    // before bottom_line.
    missingId: {
      id = R.id.all_day_collapse_view;
      LinearLayout allDayCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (allDayCollapseView == null) {
        break missingId;
      }

      id = R.id.all_day_first_item;
      // The lookup is typed by the local variable, so a view with this ID that is not a
      // TimeAllDayItemView fails with ClassCastException, not with the missing-ID error.
      TimeAllDayItemView allDayFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (allDayFirstItem == null) {
        break missingId;
      }

      id = R.id.all_day_more_icon;
      ImageView allDayMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (allDayMoreIcon == null) {
        break missingId;
      }

      id = R.id.all_day_more_layout;
      FrameLayout allDayMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDayMoreLayout == null) {
        break missingId;
      }

      id = R.id.all_day_over_count;
      TextView allDayOverCount = ViewBindings.findChildViewById(rootView, id);
      if (allDayOverCount == null) {
        break missingId;
      }

      id = R.id.all_day_scroll_layout;
      LinearLayout allDayScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDayScrollLayout == null) {
        break missingId;
      }

      id = R.id.all_day_scroll_view;
      MaxHeightScrollView allDayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (allDayScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups return non-null. The cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new TimeAllDayViewBinding((LinearLayout) rootView, allDayCollapseView, allDayFirstItem,
          allDayMoreIcon, allDayMoreLayout, allDayOverCount, allDayScrollLayout, allDayScrollView,
          bottomLine);
    }
    // The ID left in id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
