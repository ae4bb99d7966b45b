/*
 * View binding for the search calendar filter layout, whose root is a ConstraintLayout holding a
 * divider, a header, a back image and a RecyclerView. inflate builds the view tree and hands it to
 * bind. bind finds each required child by ID in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names that ID. A successful bind yields an instance whose
 * view references never change afterwards.
 */
package com.nhn.android.calendar.databinding;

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

import com.nhn.android.calendar.R;

public final class FragmentSearchCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView searchFilterBack;

  @NonNull
  public final RecyclerView searchFilterRecyclerView;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private FragmentSearchCalendarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout header, @NonNull ImageView searchFilterBack,
      @NonNull RecyclerView searchFilterRecyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.searchFilterBack = searchFilterBack;
    this.searchFilterRecyclerView = searchFilterRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the returned view
    // is the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_search_calendar_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCalendarFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was
    // missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.searchFilterBack;
      ImageView searchFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterBack == null) {
        break missingId;
      }

      id = R.id.searchFilterRecyclerView;
      RecyclerView searchFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // children were found.
      return new FragmentSearchCalendarFilterBinding((ConstraintLayout) rootView, divider, header,
          searchFilterBack, searchFilterRecyclerView);
    }
    // Example: a layout lacking searchFilterBack passes the first two lookups and breaks at the
    // third, so the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
