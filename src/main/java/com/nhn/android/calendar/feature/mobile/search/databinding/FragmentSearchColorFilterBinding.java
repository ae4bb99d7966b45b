/*
 * Gives typed access to the fragment_search_color_filter layout: its root ConstraintLayout and
 * five children, of which selectAllOrNothing is the only TextView. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or from bind on a
 * root they already hold. bind checks the five ids one by one and constructs the immutable holder
 * only after the last check passes.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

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

import com.nhn.android.calendar.feature.mobile.search.R;

public final class FragmentSearchColorFilterBinding implements ViewBinding {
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

  @NonNull
  public final TextView selectAllOrNothing;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentSearchColorFilterBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ConstraintLayout header, @NonNull ImageView searchFilterBack,
      @NonNull RecyclerView searchFilterRecyclerView, @NonNull TextView selectAllOrNothing) {
    this.root = root;
    this.divider = divider;
    this.header = header;
    this.searchFilterBack = searchFilterBack;
    this.searchFilterRecyclerView = searchFilterRecyclerView;
    this.selectAllOrNothing = selectAllOrNothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchColorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, the inflater uses parent, when given, only for layout params;
    // the addView below then attaches, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_search_color_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchColorFilterBinding bind(@NonNull View rootView) {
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

      // Checked last, so a missing selectAllOrNothing is only reported when the four views above
      // were all found.
      id = R.id.selectAllOrNothing;
      TextView selectAllOrNothing = ViewBindings.findChildViewById(rootView, id);
      if (selectAllOrNothing == null) {
        break missingId;
      }

      return new FragmentSearchColorFilterBinding((ConstraintLayout) rootView, divider, header,
          searchFilterBack, searchFilterRecyclerView, selectAllOrNothing);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
