/*
 * Binds the search_result_fragment layout: a RecyclerView inside its own LinearLayout, and an
 * empty-state LinearLayout holding a TextView, all under a FrameLayout root. The root also serves
 * as the container field, so container and getRoot return the same object. inflate inflates the
 * layout unattached and hands the root to bind, which throws naming the first of its four
 * looked-up ids that is missing.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.search.R;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final LinearLayout searchListLayout;

  private SearchResultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyView, @NonNull RecyclerView searchList,
      @NonNull LinearLayout searchListLayout) {
    this.rootView = rootView;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.searchList = searchList;
    this.searchListLayout = searchListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind gets the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; container never sets it, because container is never
    // looked up.
    int id;
    missingId: {
      // The root view itself serves as the container.
      FrameLayout container = (FrameLayout) rootView;

      // container is taken by cast with no lookup because findChildViewById searches only below
      // the root and could never match the root's own id; so the error path can report only these
      // four ids.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_list_layout;
      LinearLayout searchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchListLayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time here; a root of another type would already
      // have thrown at the container cast.
      return new SearchResultFragmentBinding((FrameLayout) rootView, container, emptyLayout,
          emptyView, searchList, searchListLayout);
    }
    // Example: if empty_layout and empty_view are present but search_list is not, the message ends
    // with id/search_list and search_list_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
