/*
 * Binds the fragment_search_filter layout, whose root is a CoordinatorLayout, to typed fields for
 * two FrameLayouts, a RoundCornerFrameLayout and a plain View. The root itself is exposed twice,
 * through getRoot and through the public coordinator field, and both are the same object. inflate
 * builds the tree and passes it on, and bind resolves each child id before constructing the
 * holder.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.RoundCornerFrameLayout;
import com.nhn.android.calendar.feature.mobile.search.R;

public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout filterBottomLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RoundCornerFrameLayout filterLayout;

  @NonNull
  public final View header;

  private FragmentSearchFilterBinding(@NonNull CoordinatorLayout root,
      @NonNull FrameLayout emptyLayout, @NonNull FrameLayout filterBottomLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RoundCornerFrameLayout filterLayout,
      @NonNull View header) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.filterBottomLayout = filterBottomLayout;
    this.coordinator = coordinator;
    this.filterLayout = filterLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView that follows, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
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

      // No lookup here: coordinator is the root cast to CoordinatorLayout, so this cast throws
      // ClassCastException before filterLayout is searched if the root has another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.filterLayout;
      // The local's declared type decides the cast on the generic lookup result, so a view with
      // this id that is not a RoundCornerFrameLayout throws ClassCastException rather than being
      // reported as missing.
      RoundCornerFrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // rootView and coordinator are the same reference, so getRoot() == coordinator holds.
      return new FragmentSearchFilterBinding((CoordinatorLayout) rootView, emptyLayout,
          filterBottomLayout, coordinator, filterLayout, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
