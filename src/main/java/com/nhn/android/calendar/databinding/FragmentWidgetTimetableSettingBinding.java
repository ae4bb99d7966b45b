/*
 * Gives typed access to the timetable setting row: a ConstraintLayout root with a down arrow image
 * and two text views for the timetable name and selection. inflate expands
 * R.layout.fragment_widget_timetable_setting and passes the root to bind. bind resolves three
 * children by ID, reuses the root itself as the layout field, and builds the binding only when all
 * of them are found.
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

public final class FragmentWidgetTimetableSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView timetableName;

  @NonNull
  public final AppCompatTextView timetableSelect;

  private FragmentWidgetTimetableSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView downArrow, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView timetableName, @NonNull AppCompatTextView timetableSelect) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.layout = layout;
    this.timetableName = timetableName;
    this.timetableSelect = timetableSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetTimetableSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetTimetableSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflated root, not the parent, is returned. addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_widget_timetable_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetTimetableSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // On a failed lookup the break lands on the throw, and id names the missing view. For example,
    // if only the timetable name view is absent, the message reports R.id.timetableName.
    missingId: {
      id = R.id.downArrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      // The layout field is the root cast, not a child lookup, so binding.layout and getRoot()
      // return the same object. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.timetableName;
      AppCompatTextView timetableName = ViewBindings.findChildViewById(rootView, id);
      if (timetableName == null) {
        break missingId;
      }

      id = R.id.timetableSelect;
      AppCompatTextView timetableSelect = ViewBindings.findChildViewById(rootView, id);
      if (timetableSelect == null) {
        break missingId;
      }

      return new FragmentWidgetTimetableSettingBinding((ConstraintLayout) rootView, downArrow,
          layout, timetableName, timetableSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
