/*
 * Wraps the view tree of the fragment_search_calendar_filter layout in an object whose fields
 * point at its root ConstraintLayout and four child views. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind finds every child by id and only then
 * builds the object, so each public field is non-null from construction on.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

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

import com.nhn.android.calendar.feature.mobile.search.R;

public final class FragmentSearchCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView searchFilterBack;

  @NonNull
  public final RecyclerView searchFilterRecyclerView;

  private FragmentSearchCalendarFilterBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull ConstraintLayout header, @NonNull ImageView searchFilterBack,
      @NonNull RecyclerView searchFilterRecyclerView) {
    this.root = root;
    this.divider = divider;
    this.header = header;
    this.searchFilterBack = searchFilterBack;
    this.searchFilterRecyclerView = searchFilterRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it, while
    // attaching stays with the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCalendarFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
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

      // All four children were found; the cast throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentSearchCalendarFilterBinding((ConstraintLayout) rootView, divider, header,
          searchFilterBack, searchFilterRecyclerView);
    }
    // Reached only by a break, with id holding the first absent child in lookup order: if header
    // and searchFilterRecyclerView are both absent, header is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
