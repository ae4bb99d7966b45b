/*
 * Gives the repeat settings screen typed access to the 25 required child views of the
 * fragment_schedule_detail_repeat layout, plus its ConstraintLayout root. Either inflate overload
 * leads into bind, which looks up each child by id in a fixed sequence. bind then binds the
 * toolbar child through its nested binding and passes all results in one call to the private
 * constructor. Every field is final and set once there, so a binding either holds all views or is
 * never created; the first absent id aborts bind with an exception naming it.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentScheduleDetailRepeatBinding implements ViewBinding {
  /**
   * The screen's outer view, kept private and exposed through getRoot. It is a different field
   * from repeatUiRootContainer, which bind looks up separately by its own id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final EditText repeatCycleEdit;

  @NonNull
  public final RelativeLayout repeatCycleLayer;

  @NonNull
  public final TextView repeatCycleText;

  /**
   * Shares the ConstraintLayout type with root and repeatUiRootContainer, so only the field name
   * tells the three apart.
   */
  @NonNull
  public final ConstraintLayout repeatDayOptionLayer;

  @NonNull
  public final LinearLayout repeatEndContainer;

  @NonNull
  public final TextView repeatEndText;

  /**
   * The seven weekday fields run in alphabetical id order (Friday, Monday, Saturday, Sunday,
   * Thursday, Tuesday, Wednesday), not calendar order. The constructor parameters and the bind
   * lookups follow the same sequence, so position here does not match the week.
   */
  @NonNull
  public final TextView repeatFriday;

  @NonNull
  public final TextView repeatMonday;

  @NonNull
  public final LinearLayout repeatOptionContainer;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView repeatOptionList;

  @NonNull
  public final TextView repeatSaturday;

  @NonNull
  public final TextView repeatSunday;

  @NonNull
  public final LinearLayout repeatTab;

  /**
   * Five tab views, one per repeat choice from none to every year, are held here alongside the
   * separate repeatTab LinearLayout field.
   */
  @NonNull
  public final TextView repeatTabEveryDay;

  @NonNull
  public final TextView repeatTabEveryMonth;

  @NonNull
  public final TextView repeatTabEveryWeek;

  @NonNull
  public final TextView repeatTabEveryYear;

  @NonNull
  public final TextView repeatTabNone;

  @NonNull
  public final TextView repeatThursday;

  @NonNull
  public final TextView repeatTuesday;

  @NonNull
  public final ConstraintLayout repeatUiRootContainer;

  @NonNull
  public final TextView repeatWednesday;

  /**
   * Held as a nested binding, not a View; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutDetailToolbarBinding toolbarLayout;

  /**
   * Last in id order, so it is also the last lookup in bind, checked after the toolbar has already
   * been bound.
   */
  @NonNull
  public final TextView weekdaysButton;

  private FragmentScheduleDetailRepeatBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull EditText repeatCycleEdit,
      @NonNull RelativeLayout repeatCycleLayer, @NonNull TextView repeatCycleText,
      @NonNull ConstraintLayout repeatDayOptionLayer, @NonNull LinearLayout repeatEndContainer,
      @NonNull TextView repeatEndText, @NonNull TextView repeatFriday,
      @NonNull TextView repeatMonday, @NonNull LinearLayout repeatOptionContainer,
      @NonNull RecyclerView repeatOptionList, @NonNull TextView repeatSaturday,
      @NonNull TextView repeatSunday, @NonNull LinearLayout repeatTab,
      @NonNull TextView repeatTabEveryDay, @NonNull TextView repeatTabEveryMonth,
      @NonNull TextView repeatTabEveryWeek, @NonNull TextView repeatTabEveryYear,
      @NonNull TextView repeatTabNone, @NonNull TextView repeatThursday,
      @NonNull TextView repeatTuesday, @NonNull ConstraintLayout repeatUiRootContainer,
      @NonNull TextView repeatWednesday, @NonNull LayoutDetailToolbarBinding toolbarLayout,
      @NonNull TextView weekdaysButton) {
    // Only stores references; all lookups and null checks happened in bind, the one caller of this
    // private constructor.
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.repeatCycleEdit = repeatCycleEdit;
    this.repeatCycleLayer = repeatCycleLayer;
    this.repeatCycleText = repeatCycleText;
    this.repeatDayOptionLayer = repeatDayOptionLayer;
    this.repeatEndContainer = repeatEndContainer;
    this.repeatEndText = repeatEndText;
    this.repeatFriday = repeatFriday;
    this.repeatMonday = repeatMonday;
    this.repeatOptionContainer = repeatOptionContainer;
    this.repeatOptionList = repeatOptionList;
    this.repeatSaturday = repeatSaturday;
    this.repeatSunday = repeatSunday;
    this.repeatTab = repeatTab;
    this.repeatTabEveryDay = repeatTabEveryDay;
    this.repeatTabEveryMonth = repeatTabEveryMonth;
    this.repeatTabEveryWeek = repeatTabEveryWeek;
    this.repeatTabEveryYear = repeatTabEveryYear;
    this.repeatTabNone = repeatTabNone;
    this.repeatThursday = repeatThursday;
    this.repeatTuesday = repeatTuesday;
    this.repeatUiRootContainer = repeatUiRootContainer;
    this.repeatWednesday = repeatWednesday;
    this.toolbarLayout = toolbarLayout;
    this.weekdaysButton = weekdaysButton;
  }

  /**
   * Returns the root already cast to ConstraintLayout in bind, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScheduleDetailRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is fixed at false, and addView below does the attaching.
    // Passing attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_detail_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailRepeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on a break id names exactly the missing
      // view. With 25 lookups in alphabetical id order, a layout lacking both repeat_monday and
      // weekdays_button reports repeat_monday.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.repeat_cycle_edit;
      EditText repeatCycleEdit = ViewBindings.findChildViewById(rootView, id);
      if (repeatCycleEdit == null) {
        break missingId;
      }

      id = R.id.repeat_cycle_layer;
      RelativeLayout repeatCycleLayer = ViewBindings.findChildViewById(rootView, id);
      if (repeatCycleLayer == null) {
        break missingId;
      }

      id = R.id.repeat_cycle_text;
      TextView repeatCycleText = ViewBindings.findChildViewById(rootView, id);
      if (repeatCycleText == null) {
        break missingId;
      }

      id = R.id.repeat_day_option_layer;
      ConstraintLayout repeatDayOptionLayer = ViewBindings.findChildViewById(rootView, id);
      if (repeatDayOptionLayer == null) {
        break missingId;
      }

      id = R.id.repeat_end_container;
      LinearLayout repeatEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndContainer == null) {
        break missingId;
      }

      id = R.id.repeat_end_text;
      TextView repeatEndText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndText == null) {
        break missingId;
      }

      id = R.id.repeat_friday;
      TextView repeatFriday = ViewBindings.findChildViewById(rootView, id);
      if (repeatFriday == null) {
        break missingId;
      }

      id = R.id.repeat_monday;
      TextView repeatMonday = ViewBindings.findChildViewById(rootView, id);
      if (repeatMonday == null) {
        break missingId;
      }

      id = R.id.repeat_option_container;
      LinearLayout repeatOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatOptionContainer == null) {
        break missingId;
      }

      id = R.id.repeat_option_list;
      RecyclerView repeatOptionList = ViewBindings.findChildViewById(rootView, id);
      if (repeatOptionList == null) {
        break missingId;
      }

      id = R.id.repeat_saturday;
      TextView repeatSaturday = ViewBindings.findChildViewById(rootView, id);
      if (repeatSaturday == null) {
        break missingId;
      }

      id = R.id.repeat_sunday;
      TextView repeatSunday = ViewBindings.findChildViewById(rootView, id);
      if (repeatSunday == null) {
        break missingId;
      }

      id = R.id.repeat_tab;
      LinearLayout repeatTab = ViewBindings.findChildViewById(rootView, id);
      if (repeatTab == null) {
        break missingId;
      }

      id = R.id.repeat_tab_every_day;
      TextView repeatTabEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (repeatTabEveryDay == null) {
        break missingId;
      }

      id = R.id.repeat_tab_every_month;
      TextView repeatTabEveryMonth = ViewBindings.findChildViewById(rootView, id);
      if (repeatTabEveryMonth == null) {
        break missingId;
      }

      id = R.id.repeat_tab_every_week;
      TextView repeatTabEveryWeek = ViewBindings.findChildViewById(rootView, id);
      if (repeatTabEveryWeek == null) {
        break missingId;
      }

      id = R.id.repeat_tab_every_year;
      TextView repeatTabEveryYear = ViewBindings.findChildViewById(rootView, id);
      if (repeatTabEveryYear == null) {
        break missingId;
      }

      id = R.id.repeat_tab_none;
      TextView repeatTabNone = ViewBindings.findChildViewById(rootView, id);
      if (repeatTabNone == null) {
        break missingId;
      }

      id = R.id.repeat_thursday;
      TextView repeatThursday = ViewBindings.findChildViewById(rootView, id);
      if (repeatThursday == null) {
        break missingId;
      }

      id = R.id.repeat_tuesday;
      TextView repeatTuesday = ViewBindings.findChildViewById(rootView, id);
      if (repeatTuesday == null) {
        break missingId;
      }

      id = R.id.repeat_ui_root_container;
      ConstraintLayout repeatUiRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatUiRootContainer == null) {
        break missingId;
      }

      id = R.id.repeat_wednesday;
      TextView repeatWednesday = ViewBindings.findChildViewById(rootView, id);
      if (repeatWednesday == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, so if it throws, that happens
      // before weekdays_button is even checked.
      LayoutDetailToolbarBinding binding_toolbarLayout = LayoutDetailToolbarBinding.bind(toolbarLayout);

      id = R.id.weekdays_button;
      TextView weekdaysButton = ViewBindings.findChildViewById(rootView, id);
      if (weekdaysButton == null) {
        break missingId;
      }

      // All 25 lookups have passed by here. The cast needs the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentScheduleDetailRepeatBinding((ConstraintLayout) rootView,
          fragmentContainer, repeatCycleEdit, repeatCycleLayer, repeatCycleText,
          repeatDayOptionLayer, repeatEndContainer, repeatEndText, repeatFriday, repeatMonday,
          repeatOptionContainer, repeatOptionList, repeatSaturday, repeatSunday, repeatTab,
          repeatTabEveryDay, repeatTabEveryMonth, repeatTabEveryWeek, repeatTabEveryYear,
          repeatTabNone, repeatThursday, repeatTuesday, repeatUiRootContainer, repeatWednesday,
          binding_toolbarLayout, weekdaysButton);
    }
    // Reached only via break; getResourceName turns the numeric id into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
