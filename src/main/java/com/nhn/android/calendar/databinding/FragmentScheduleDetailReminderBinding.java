/*
 * Gives the reminder screen typed access to its views. Either inflate overload builds the view
 * tree from the fragment_schedule_detail_reminder layout and passes its root to bind. bind finds
 * each required child by id, wraps the toolbar child in its own nested binding, and hands
 * everything to the private constructor. An instance exists only when every required view was
 * found, so its fields are never null; otherwise bind throws before anything is built.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentScheduleDetailReminderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout reminderSwitchContainer;

  @NonNull
  public final Button reminderSwitchMail;

  @NonNull
  public final Button reminderSwitchPopup;

  /**
   * Holds a nested binding rather than a View, so the toolbar's contents are reached as
   * toolbarLayout's own fields.
   */
  @NonNull
  public final LayoutDetailToolbarBinding toolbarLayout;

  private FragmentScheduleDetailReminderBinding(@NonNull CoordinatorLayout root,
      @NonNull RecyclerView alarmList, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayout reminderSwitchContainer, @NonNull Button reminderSwitchMail,
      @NonNull Button reminderSwitchPopup, @NonNull LayoutDetailToolbarBinding toolbarLayout) {
    this.root = root;
    this.alarmList = alarmList;
    this.fragmentContainer = fragmentContainer;
    this.reminderSwitchContainer = reminderSwitchContainer;
    this.reminderSwitchMail = reminderSwitchMail;
    this.reminderSwitchPopup = reminderSwitchPopup;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScheduleDetailReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false even when attachToParent is true, because addView below does the
    // attaching; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_detail_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one. So with both
      // alarm_list and toolbar_layout absent, the message names alarm_list.
      id = R.id.alarm_list;
      RecyclerView alarmList = ViewBindings.findChildViewById(rootView, id);
      if (alarmList == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.reminder_switch_container;
      LinearLayout reminderSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchContainer == null) {
        break missingId;
      }

      id = R.id.reminder_switch_mail;
      Button reminderSwitchMail = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchMail == null) {
        break missingId;
      }

      id = R.id.reminder_switch_popup;
      Button reminderSwitchPopup = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchPopup == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutDetailToolbarBinding binding_toolbarLayout = LayoutDetailToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new FragmentScheduleDetailReminderBinding((CoordinatorLayout) rootView, alarmList,
          fragmentContainer, reminderSwitchContainer, reminderSwitchMail, reminderSwitchPopup,
          binding_toolbarLayout);
    }
    // Reached only through a break, with id still set to the view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
