/*
 * View binding for the time_table_horizontal_picker_fragment layout: a ConstraintLayout root with
 * an add button and a RecyclerView. inflate creates the tree and calls bind, which resolves the
 * two children by id. bind returns a binding, or throws a NullPointerException naming the first id
 * it did not find.
 */
package com.nhn.android.calendar.feature.mobile.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.timetable.R;

public final class TimeTableHorizontalPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  private TimeTableHorizontalPickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButton, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableHorizontalPickerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableHorizontalPickerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_table_horizontal_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableHorizontalPickerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup leaves the labeled block early, with id naming the missing view.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The layout field is the root view itself rather than a child, so no lookup or missing-id
      // check is needed, and id keeps its previous value at this point.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and layout refer to the same ConstraintLayout, so getRoot() and layout can be
      // used interchangeably.
      return new TimeTableHorizontalPickerFragmentBinding((ConstraintLayout) rootView, addButton,
          layout, recyclerView);
    }
    // For example, if add_button is present but recycler_view is absent, id was last set to
    // R.id.recycler_view, so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
