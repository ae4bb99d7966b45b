/*
 * Binds the two required children of the habit_week_layout layout, a divider and a LinearLayout
 * container, to final fields under a given root. bind throws with the resource name of the first
 * child it cannot find, checking bottomDivider before habitDayViewsContainer. inflate attaches the
 * layout to a parent and binds on that parent.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.habit.R;

public final class HabitWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Found by id only; nothing here adds or reads the views inside this container.
   */
  @NonNull
  public final LinearLayout habitDayViewsContainer;

  private HabitWeekLayoutBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull LinearLayout habitDayViewsContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.habitDayViewsContainer = habitDayViewsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitWeekLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.habitDayViewsContainer;
      LinearLayout habitDayViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (habitDayViewsContainer == null) {
        break missingId;
      }

      return new HabitWeekLayoutBinding(rootView, bottomDivider, habitDayViewsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HabitWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the @NonNull annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the returned binding's getRoot is parent.
    inflater.inflate(R.layout.habit_week_layout, parent);
    return bind(parent);
  }
}
