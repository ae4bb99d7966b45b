/*
 * View binding for the search filter layout, whose root is a CoordinatorLayout with two frame
 * layouts, a round-corner frame and a header view below it. bind resolves those four children by
 * ID and reuses the root itself as the coordinatorLayout field. The first missing ID ends binding
 * with a NullPointerException carrying its resource name. inflate always inflates unattached and
 * then binds, attaching to the parent afterwards only when asked.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.RoundCornerFrameLayout;

public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout filterBottomLayout;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundCornerFrameLayout filterLayout;

  @NonNull
  public final View header;

  private FragmentSearchFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull FrameLayout filterBottomLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundCornerFrameLayout filterLayout,
      @NonNull View header) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.filterBottomLayout = filterBottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.filterLayout = filterLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.filterBottomLayout;
      FrameLayout filterBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomLayout == null) {
        break missingId;
      }

      // Taken from the root by cast because the child lookups search only below the root. A root
      // that is not a CoordinatorLayout throws ClassCastException here, before filterLayout and
      // header are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filterLayout;
      RoundCornerFrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as a plain View, so any view class carrying this ID satisfies the lookup.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new FragmentSearchFilterBinding((CoordinatorLayout) rootView, emptyLayout,
          filterBottomLayout, coordinatorLayout, filterLayout, header);
    }
    // Example: if filterLayout is absent, the first two lookups and the cast succeed, id holds the
    // filterLayout ID, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
