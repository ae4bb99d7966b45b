/*
 * Gives typed access to one row of the schedule detail calendar list: a ConstraintLayout root with
 * the calendar name text, a check image, open and share icons, and a margin view. inflate expands
 * R.layout.item_schedule_detail_calendar, and bind resolves the five children by ID before the
 * private constructor stores them. As a result, no field of a built binding is null.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemScheduleDetailCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View margin;

  private ItemScheduleDetailCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarText, @NonNull ImageView checked, @NonNull ImageView openIcon,
      @NonNull ImageView shareIcon, @NonNull View margin) {
    this.rootView = rootView;
    this.calendarText = calendarText;
    this.checked = checked;
    this.openIcon = openIcon;
    this.shareIcon = shareIcon;
    this.margin = margin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDetailCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDetailCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation, so the returned view
    // is the row root. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_detail_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDetailCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A missing child breaks to the throw with id still set to it, so the message names the first
    // absent view in lookup order.
    missingId: {
      id = R.id.calendarText;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      // Field names differ from the resource IDs here: openIcon comes from R.id.ic_open and
      // shareIcon from R.id.ic_share.
      id = R.id.ic_open;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemScheduleDetailCalendarBinding((ConstraintLayout) rootView, calendarText,
          checked, openIcon, shareIcon, margin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
