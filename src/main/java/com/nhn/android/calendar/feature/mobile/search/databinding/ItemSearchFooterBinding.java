/*
 * Wraps the item_search_footer layout, whose only bound view is its root, so no child lookups are
 * made.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.search.R;

public final class ItemSearchFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View content;

  private ItemSearchFooterBinding(@NonNull View rootView, @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as content; both name the inflated root.
    return rootView;
  }

  @NonNull
  public static ItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFooterBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup would fail on a null root; it throws with the
    // message "rootView" before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and the root are one reference, so the layout needs no child ids to bind.
    return new ItemSearchFooterBinding(rootView, rootView);
  }
}
