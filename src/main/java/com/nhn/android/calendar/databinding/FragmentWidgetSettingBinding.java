/*
 * View binding for the widget setting layout. Its ConstraintLayout root is exposed both as the
 * root and as container, and two AppCompat text views and an arrow image are found by ID. inflate
 * creates the views unattached, adds them to a parent when asked, and calls bind, which throws a
 * NullPointerException naming the first missing ID.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentWidgetSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView calendarCount;

  @NonNull
  public final AppCompatTextView calendarSelect;

  @NonNull
  public final AppCompatImageView downArrow;

  private FragmentWidgetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView calendarCount,
      @NonNull AppCompatTextView calendarSelect, @NonNull AppCompatImageView downArrow) {
    this.rootView = rootView;
    this.container = container;
    this.calendarCount = calendarCount;
    this.calendarSelect = calendarSelect;
    this.downArrow = downArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root because the child lookups search only below it. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.calendarCount;
      AppCompatTextView calendarCount = ViewBindings.findChildViewById(rootView, id);
      if (calendarCount == null) {
        break missingId;
      }

      id = R.id.calendarSelect;
      AppCompatTextView calendarSelect = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelect == null) {
        break missingId;
      }

      id = R.id.downArrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, the same object as container.
      return new FragmentWidgetSettingBinding((ConstraintLayout) rootView, container, calendarCount,
          calendarSelect, downArrow);
    }
    // Example: if calendarSelect is missing, calendarCount is found and the second lookup fails,
    // so the message names calendarSelect's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
