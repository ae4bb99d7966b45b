/*
 * Holds final references to the five child views of the widget_today_content layout and to its
 * FrameLayout root. inflate creates the layout and passes it to bind. bind checks each id in turn
 * and either throws naming the first missing one or builds the binding.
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

public final class WidgetTodayContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView yearMonth;

  private WidgetTodayContentBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView background,
      @NonNull TextView day, @NonNull TextView dayOfWeek, @NonNull LinearLayout layout,
      @NonNull TextView yearMonth) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.day = day;
    this.dayOfWeek = dayOfWeek;
    this.layout = layout;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetTodayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTodayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_today_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the cast at the end. A missing child yields
   * NullPointerException, never a null binding.
   */
  @NonNull
  public static WidgetTodayContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the last id tried, so a break reports that view. With both day and yearMonth
    // absent, day comes first and is the one named.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.yearMonth;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // day, dayOfWeek and yearMonth are all TextView, so their order here must match the
      // constructor's by hand.
      return new WidgetTodayContentBinding((FrameLayout) rootView, background, day, dayOfWeek,
          layout, yearMonth);
    }
    // getResourceName gives the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
