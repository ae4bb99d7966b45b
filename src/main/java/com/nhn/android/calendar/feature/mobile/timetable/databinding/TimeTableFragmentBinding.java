/*
 * View binding for the time_table_fragment layout. Its ConstraintLayout root holds a floating
 * container with a write button, a picker container, a Compose toolbar host and an included
 * draw-view section. bind resolves each child by id in order and hands the included section to
 * TimeTableDrawViewBinding.bind. It builds the binding only after all of these succeed, and the
 * first missing id aborts with a NullPointerException that names it.
 */
package com.nhn.android.calendar.feature.mobile.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nhn.android.calendar.feature.mobile.timetable.R;

public final class TimeTableFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout floatingLayout;

  @NonNull
  public final FloatingActionButton floatingWriteButton;

  @NonNull
  public final FrameLayout pickerLayout;

  @NonNull
  public final TimeTableDrawViewBinding timeTableDrawViewLayout;

  @NonNull
  public final ComposeView toolbarComposeView;

  private TimeTableFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout floatingLayout, @NonNull FloatingActionButton floatingWriteButton,
      @NonNull FrameLayout pickerLayout, @NonNull TimeTableDrawViewBinding timeTableDrawViewLayout,
      @NonNull ComposeView toolbarComposeView) {
    this.rootView = rootView;
    this.floatingLayout = floatingLayout;
    this.floatingWriteButton = floatingWriteButton;
    this.pickerLayout = pickerLayout;
    this.timeTableDrawViewLayout = timeTableDrawViewLayout;
    this.toolbarComposeView = toolbarComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own
    // ConstraintLayout, which bind then casts. Attaching happens separately, so parent needs to be
    // non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.time_table_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this fixed order, so when several views are missing, the error reports
    // the first one in the sequence.
    missingId: {
      id = R.id.floating_layout;
      FrameLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.floating_write_button;
      FloatingActionButton floatingWriteButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingWriteButton == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      FrameLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.timeTableDrawViewLayout;
      View timeTableDrawViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTableDrawViewLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding. If one of its three children is missing, that
      // nested bind throws for the nested id before toolbar_compose_view is ever checked.
      TimeTableDrawViewBinding binding_timeTableDrawViewLayout = TimeTableDrawViewBinding.bind(timeTableDrawViewLayout);

      id = R.id.toolbar_compose_view;
      ComposeView toolbarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComposeView == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; a root of any other
      // type throws ClassCastException here instead of the missing-id error.
      return new TimeTableFragmentBinding((ConstraintLayout) rootView, floatingLayout,
          floatingWriteButton, pickerLayout, binding_timeTableDrawViewLayout, toolbarComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
