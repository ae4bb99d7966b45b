/*
 * View binding for the search color filter layout: a ConstraintLayout root with a divider, a
 * header, a back image, a RecyclerView and a select-all text view. The one-argument inflate
 * delegates to the three-argument form, which inflates and then calls bind. bind resolves the five
 * children in order and throws a NullPointerException naming the first ID it cannot find. The
 * fields are final, so a binding always points at the views found during bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentSearchColorFilterBinding implements ViewBinding {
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

  @NonNull
  public final TextView selectAllOrNothing;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentSearchColorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout header, @NonNull ImageView searchFilterBack,
      @NonNull RecyclerView searchFilterRecyclerView, @NonNull TextView selectAllOrNothing) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.searchFilterBack = searchFilterBack;
    this.searchFilterRecyclerView = searchFilterRecyclerView;
    this.selectAllOrNothing = selectAllOrNothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchColorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, so bind
    // receives the right view even when attaching.
    View root = inflater.inflate(R.layout.fragment_search_color_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchColorFilterBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every missing-view check jump to the shared error path below, with id naming
    // the failed lookup.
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

      id = R.id.selectAllOrNothing;
      TextView selectAllOrNothing = ViewBindings.findChildViewById(rootView, id);
      if (selectAllOrNothing == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast fails with ClassCastException.
      return new FragmentSearchColorFilterBinding((ConstraintLayout) rootView, divider, header,
          searchFilterBack, searchFilterRecyclerView, selectAllOrNothing);
    }
    // For instance, if only selectAllOrNothing is absent, the four earlier lookups succeed and the
    // error names the fifth ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
