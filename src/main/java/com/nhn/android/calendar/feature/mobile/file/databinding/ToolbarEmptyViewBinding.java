/*
 * Binds the toolbar_empty_view layout, which exposes no child views, so the binding holds only the
 * inflated root of whatever View type it is. bind therefore needs no lookups and cannot fail on a
 * missing child.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.file.R;

public final class ToolbarEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarEmptyViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEmptyViewBinding bind(@NonNull View rootView) {
    // The only possible failure is a null root, rejected here so getRoot never returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarEmptyViewBinding(rootView);
  }
}
