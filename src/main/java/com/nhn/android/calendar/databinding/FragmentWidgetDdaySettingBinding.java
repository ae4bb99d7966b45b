/*
 * View binding for the widget dday setting layout: a ConstraintLayout root holding AppCompat text
 * views, a check box, an arrow image and a LinearLayout. inflate creates the tree without
 * attaching, attaches it afterwards when asked, and passes the layout root to bind. bind fetches
 * the six children by ID in declaration order. It throws a NullPointerException with the resource
 * name of the first one it cannot find, so a half-bound object is never returned. Holding only
 * final references, the binding adds no behaviour to the views.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentWidgetDdaySettingBinding implements ViewBinding {
  /**
   * The view that inflate got back from the inflater, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dDayStart;

  @NonNull
  public final AppCompatCheckBox dDayStartCheck;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final LinearLayout scheduleChoiceLayout;

  @NonNull
  public final AppCompatTextView scheduleName;

  @NonNull
  public final AppCompatTextView scheduleSelect;

  /**
   * Private; reached only from bind once all six lookups have returned non-null views.
   */
  private FragmentWidgetDdaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dDayStart, @NonNull AppCompatCheckBox dDayStartCheck,
      @NonNull AppCompatImageView downArrow, @NonNull LinearLayout scheduleChoiceLayout,
      @NonNull AppCompatTextView scheduleName, @NonNull AppCompatTextView scheduleSelect) {
    this.rootView = rootView;
    this.dDayStart = dDayStart;
    this.dDayStartCheck = dDayStartCheck;
    this.downArrow = downArrow;
    this.scheduleChoiceLayout = scheduleChoiceLayout;
    this.scheduleName = scheduleName;
    this.scheduleSelect = scheduleSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetDdaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetDdaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_dday_setting, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so null is allowed only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetDdaySettingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id naming it. Reaching the return inside the block means
    // every view was found.
    missingId: {
      id = R.id.dDayStart;
      AppCompatTextView dDayStart = ViewBindings.findChildViewById(rootView, id);
      if (dDayStart == null) {
        break missingId;
      }

      id = R.id.dDayStartCheck;
      // Typed as AppCompatCheckBox, so the view with this ID must be that class or a subclass,
      // else the assignment throws ClassCastException.
      AppCompatCheckBox dDayStartCheck = ViewBindings.findChildViewById(rootView, id);
      if (dDayStartCheck == null) {
        break missingId;
      }

      id = R.id.downArrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.scheduleChoiceLayout;
      LinearLayout scheduleChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChoiceLayout == null) {
        break missingId;
      }

      id = R.id.scheduleName;
      AppCompatTextView scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      id = R.id.scheduleSelect;
      AppCompatTextView scheduleSelect = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSelect == null) {
        break missingId;
      }

      // Also throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentWidgetDdaySettingBinding((ConstraintLayout) rootView, dDayStart,
          dDayStartCheck, downArrow, scheduleChoiceLayout, scheduleName, scheduleSelect);
    }
    // Example: a layout lacking downArrow passes dDayStart and dDayStartCheck and fails on the
    // third lookup, so the message reports the downArrow ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
