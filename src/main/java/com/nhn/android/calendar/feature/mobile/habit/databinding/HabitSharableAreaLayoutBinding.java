/*
 * Binds the views of the habit_sharable_area_layout layout. inflate adds the layout's views to a
 * parent, and bind then finds seven required children by id and keeps them in final fields. bind
 * either returns a binding with every view set or throws, so a caller never holds one with a null
 * view. The root kept for getRoot is whatever view bind was given, and after inflate that is the
 * parent itself.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.habit.R;
import com.nhn.android.calendar.feature.mobile.habit.report.ui.views.HabitMonthView;
import com.nhn.android.calendar.legacy.ui.view.DayOfWeekView;

public final class HabitSharableAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DayOfWeekView dayOfWeekView;

  @NonNull
  public final HabitMonthView habitMonthView;

  @NonNull
  public final LinearLayout monthPagingButtonContainer;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageButton nextMonthButton;

  @NonNull
  public final ImageButton prevMonthButton;

  @NonNull
  public final TextView todayButton;

  private HabitSharableAreaLayoutBinding(@NonNull View rootView,
      @NonNull DayOfWeekView dayOfWeekView, @NonNull HabitMonthView habitMonthView,
      @NonNull LinearLayout monthPagingButtonContainer, @NonNull TextView monthText,
      @NonNull ImageButton nextMonthButton, @NonNull ImageButton prevMonthButton,
      @NonNull TextView todayButton) {
    this.rootView = rootView;
    this.dayOfWeekView = dayOfWeekView;
    this.habitMonthView = habitMonthView;
    this.monthPagingButtonContainer = monthPagingButtonContainer;
    this.monthText = monthText;
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitSharableAreaLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dayOfWeekView;
      DayOfWeekView dayOfWeekView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekView == null) {
        break missingId;
      }

      id = R.id.habitMonthView;
      HabitMonthView habitMonthView = ViewBindings.findChildViewById(rootView, id);
      if (habitMonthView == null) {
        break missingId;
      }

      id = R.id.monthPagingButtonContainer;
      LinearLayout monthPagingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthPagingButtonContainer == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      ImageButton nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.prevMonthButton;
      ImageButton prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      return new HabitSharableAreaLayoutBinding(rootView, dayOfWeekView, habitMonthView,
          monthPagingButtonContainer, monthText, nextMonthButton, prevMonthButton, todayButton);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HabitSharableAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with an explicit exception
    // before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.habit_sharable_area_layout, parent);
    return bind(parent);
  }
}
