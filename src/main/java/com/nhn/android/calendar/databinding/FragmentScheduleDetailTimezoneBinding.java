/*
 * Holds typed references to the views of the fragment_schedule_detail_timezone layout: a list, a
 * clear button, an edit text, their container and a nested toolbar binding. Both inflate overloads
 * end in bind. bind looks up each required child by ID and calls the private constructor only when
 * all are found, so every public field is non-null once a binding exists. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentScheduleDetailTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatEditText timeZoneEdit;

  @NonNull
  public final LinearLayout timeZoneLayout;

  /**
   * Wraps the included toolbar view in its own binding type rather than exposing it as a plain
   * View; bind builds it from the view with ID toolbar.
   */
  @NonNull
  public final LayoutDetailToolbarBinding toolbarBinding;

  private FragmentScheduleDetailTimezoneBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageButton clearButton,
      @NonNull AppCompatEditText timeZoneEdit, @NonNull LinearLayout timeZoneLayout,
      @NonNull LayoutDetailToolbarBinding toolbarBinding) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.clearButton = clearButton;
    this.timeZoneEdit = timeZoneEdit;
    this.timeZoneLayout = timeZoneLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScheduleDetailTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with false so the inflater can create the root's layout params from the
    // parent without attaching. Attaching is done below only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_detail_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailTimezoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The clearButton field is looked up under ID timeZoneClear. If recyclerView was found but
      // this view is not, id holds R.id.timeZoneClear at the break and that name ends up in the
      // exception.
      id = R.id.timeZoneClear;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.timeZoneEdit;
      AppCompatEditText timeZoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneEdit == null) {
        break missingId;
      }

      id = R.id.timeZoneLayout;
      LinearLayout timeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar's own layout propagates out of this method
      // unchanged.
      LayoutDetailToolbarBinding toolbarBinding = LayoutDetailToolbarBinding.bind(toolbar);

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child exists.
      return new FragmentScheduleDetailTimezoneBinding((ConstraintLayout) rootView, recyclerView,
          clearButton, timeZoneEdit, timeZoneLayout, toolbarBinding);
    }
    // getResourceName turns the failing ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
