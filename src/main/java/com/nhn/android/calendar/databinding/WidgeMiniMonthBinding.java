/*
 * Binds the widge_mini_month layout: a RelativeLayout root plus three required children. inflate
 * creates the layout and passes its root to bind. bind exposes the root twice, through getRoot()
 * and as container, and looks up the month image and the two FrameLayouts by ID. Any missing one
 * ends in a NullPointerException naming that ID.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WidgeMiniMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView monthCalendar;

  @NonNull
  public final FrameLayout topEmpty;

  @NonNull
  public final FrameLayout topHeader;

  private WidgeMiniMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView monthCalendar,
      @NonNull FrameLayout topEmpty, @NonNull FrameLayout topHeader) {
    this.rootView = rootView;
    this.container = container;
    this.monthCalendar = monthCalendar;
    this.topEmpty = topEmpty;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgeMiniMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root's layout_* attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgeMiniMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind always receives this layout's
    // own root.
    View root = inflater.inflate(R.layout.widge_mini_month, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgeMiniMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned. A root that is not a
      // RelativeLayout therefore fails with ClassCastException, never with the missing-ID error.
      RelativeLayout container = (RelativeLayout) rootView;

      // From here the lookups run in order, and the first null one decides which ID is reported.
      id = R.id.month_calendar;
      ImageView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.top_empty;
      FrameLayout topEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topEmpty == null) {
        break missingId;
      }

      id = R.id.top_header;
      FrameLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // The root is cast a second time and is the same object as container, so getRoot() and
      // container are interchangeable.
      return new WidgeMiniMonthBinding((RelativeLayout) rootView, container, monthCalendar,
          topEmpty, topHeader);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
