/*
 * Binds the schedule-detail calendar screen, whose root LinearLayout holds an expandable calendar
 * list, a remember-calendar label, layout and TintSwitchCompat switch, and an included toolbar.
 * bind looks the five ids up in a fixed order, leaving the labeled block at the first missing one
 * so the error names it. The toolbar view is handed to LayoutDetailToolbarBinding.bind and kept as
 * that nested binding rather than as a raw view. contentLayout is not looked up by id: it is the
 * root itself, so rootView and contentLayout refer to one object.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;

public final class FragmentScheduleDetailCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView calendarList;

  @NonNull
  public final TextView rememberCalendarLabel;

  @NonNull
  public final LinearLayout rememberCalendarLayout;

  @NonNull
  public final TintSwitchCompat rememberCalendarSwitch;

  /**
   * Nested binding for the view found under id toolbarLayout; the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutDetailToolbarBinding toolbarBinding;

  /**
   * Same instance as rootView, exposed publicly because apart from this field getRoot is the only
   * way this class gives out the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private FragmentScheduleDetailCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView calendarList, @NonNull TextView rememberCalendarLabel,
      @NonNull LinearLayout rememberCalendarLayout,
      @NonNull TintSwitchCompat rememberCalendarSwitch,
      @NonNull LayoutDetailToolbarBinding toolbarBinding, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.calendarList = calendarList;
    this.rememberCalendarLabel = rememberCalendarLabel;
    this.rememberCalendarLayout = rememberCalendarLayout;
    this.rememberCalendarSwitch = rememberCalendarSwitch;
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_detail_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.calendarList;
      ExpandableListView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.rememberCalendarLabel;
      TextView rememberCalendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (rememberCalendarLabel == null) {
        break missingId;
      }

      id = R.id.rememberCalendarLayout;
      LinearLayout rememberCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rememberCalendarLayout == null) {
        break missingId;
      }

      id = R.id.rememberCalendarSwitch;
      TintSwitchCompat rememberCalendarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rememberCalendarSwitch == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      // Only the null check on the container happens here; whatever the nested bind requires of
      // the toolbar's children is left to LayoutDetailToolbarBinding.bind, called next.
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutDetailToolbarBinding toolbarBinding = LayoutDetailToolbarBinding.bind(toolbarLayout);

      // No lookup is needed, so this line cannot trigger the missing-id path; a root that is not a
      // LinearLayout fails the cast here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FragmentScheduleDetailCalendarBinding((LinearLayout) rootView, calendarList,
          rememberCalendarLabel, rememberCalendarLayout, rememberCalendarSwitch, toolbarBinding,
          contentLayout);
    }
    // Reached only by a break, so id holds the last id assigned, for example R.id.toolbarLayout
    // when the four earlier lookups succeeded and the toolbar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
