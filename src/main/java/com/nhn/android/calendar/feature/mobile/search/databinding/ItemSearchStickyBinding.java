/*
 * Binds the item_search_sticky layout, exposing its single TextView stickyTitle under a
 * FrameLayout root. Both inflate methods end in bind, which throws with the resource name if the
 * title view is missing.
 */
package com.nhn.android.calendar.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.search.R;

public final class ItemSearchStickyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stickyTitle;

  private ItemSearchStickyBinding(@NonNull FrameLayout rootView, @NonNull TextView stickyTitle) {
    this.rootView = rootView;
    this.stickyTitle = stickyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStickyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the header root itself; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStickyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sticky_title;
      TextView stickyTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemSearchStickyBinding((FrameLayout) rootView, stickyTitle);
    }
    // Only one lookup can break, so this message always names sticky_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
