/*
 * Binds the schedule-detail color screen: a ConstraintLayout root containing a switchable color
 * chooser and the detail toolbar, both kept as nested bindings. bind finds each container by id,
 * color chooser first, then toolbar. It passes each to that type's own bind before moving on, so
 * the chooser is wrapped even when the toolbar lookup then fails. contentLayout is the root again
 * under a second name.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.databinding.SwitchableColorChoiceLayoutBinding;

public final class FragmentScheduleDetailColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchableColorChoiceLayoutBinding switchableColorChoice;

  @NonNull
  public final LayoutDetailToolbarBinding toolbarBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  private FragmentScheduleDetailColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchableColorChoiceLayoutBinding switchableColorChoice,
      @NonNull LayoutDetailToolbarBinding toolbarBinding,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.switchableColorChoice = switchableColorChoice;
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_detail_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // These snake_case ids differ from the camelCase toolbarLayout id used by the calendar
      // screen's binding, so the two layouts name their toolbar differently.
      id = R.id.switchable_color_choice_layout;
      View switchableColorChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchableColorChoiceLayout == null) {
        break missingId;
      }
      // Runs before the toolbar lookup; if this nested bind throws, that exception leaves the
      // method as is and the toolbar is never searched.
      SwitchableColorChoiceLayoutBinding switchableColorChoice = SwitchableColorChoiceLayoutBinding.bind(switchableColorChoiceLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutDetailToolbarBinding toolbarBinding = LayoutDetailToolbarBinding.bind(toolbarLayout);

      // This is a second name for the root; both casts here and below act on the same object, so a
      // root that is not a ConstraintLayout throws ClassCastException at this line first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FragmentScheduleDetailColorBinding((ConstraintLayout) rootView,
          switchableColorChoice, toolbarBinding, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
