/*
 * Binds a layout whose root is a LinearLayout and exposes that same root a second time as the
 * public layout field. Both inflate overloads call bind. bind does no child lookups; it only
 * checks for null and casts, so there is no missing-view case.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class StickerSortOrderGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout layout;

  private StickerSortOrderGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerSortOrderGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerSortOrderGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, and attaches below only when requested; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.sticker_sort_order_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerSortOrderGuideLayoutBinding bind(@NonNull View rootView) {
    // A null root throws here, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used as layout, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout layout = (LinearLayout) rootView;

    return new StickerSortOrderGuideLayoutBinding((LinearLayout) rootView, layout);
  }
}
