/*
 * Holds typed references to the search_activity layout under a ConstraintLayout root. These are a
 * BackPressEditText for the keyword, image views for cancel, clear and filter, the layouts around
 * them, and a FrameLayout content area. inflate inflates the layout unattached and passes the root
 * to bind, which resolves seven ids in order and throws on the first one it cannot find. The root
 * is private and reached only through getRoot.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.BackPressEditText;
import com.nhn.android.calendar.feature.mobile.search.R;

public final class SearchActivityBinding implements ViewBinding {
  /**
   * A ConstraintLayout here, unlike the row bindings, which use FrameLayout; bind casts to it, so
   * the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id name content_layout with the schedule row, but is typed FrameLayout here; each
   * binding's field type follows its own layout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final ImageView searchFilter;

  @NonNull
  public final FrameLayout searchFilterLayout;

  @NonNull
  public final BackPressEditText searchKeywordEditor;

  private SearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView searchCancel,
      @NonNull ImageView searchClear, @NonNull LinearLayout searchContentLayout,
      @NonNull ImageView searchFilter, @NonNull FrameLayout searchFilterLayout,
      @NonNull BackPressEditText searchKeywordEditor) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchCancel = searchCancel;
    this.searchClear = searchClear;
    this.searchContentLayout = searchContentLayout;
    this.searchFilter = searchFilter;
    this.searchFilterLayout = searchFilterLayout;
    this.searchKeywordEditor = searchKeywordEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so that bind receives the layout root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_content_layout;
      LinearLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_filter;
      ImageView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_filter_layout;
      FrameLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }

      id = R.id.search_keyword_editor;
      // findChildViewById returns a generic type, so assigning the result here casts it; a view of
      // another class under this id throws ClassCastException rather than returning null.
      BackPressEditText searchKeywordEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordEditor == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; the cast fails if the root is not a
      // ConstraintLayout.
      return new SearchActivityBinding((ConstraintLayout) rootView, contentLayout, searchCancel,
          searchClear, searchContentLayout, searchFilter, searchFilterLayout, searchKeywordEditor);
    }
    // Reached only after a break; for example, a layout without search_filter reports the name
    // ending in id/search_filter, and the last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
