/*
 * Binds a layout whose root is a single ComposeView, so there are no children to look up. bind
 * uses that root both as getRoot() and as composeView, and both inflate overloads route through
 * it.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class LayoutDetailReservationEventTemplateBinding implements ViewBinding {
  @NonNull
  private final ComposeView root;

  @NonNull
  public final ComposeView composeView;

  private LayoutDetailReservationEventTemplateBinding(@NonNull ComposeView root,
      @NonNull ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailReservationEventTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailReservationEventTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_reservation_event_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailReservationEventTemplateBinding bind(@NonNull View rootView) {
    // Explicit check because there are no child lookups here to fail, and casting null does not
    // throw, so a null rootView would otherwise reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; root and composeView then refer to
    // the same view.
    ComposeView composeView = (ComposeView) rootView;

    return new LayoutDetailReservationEventTemplateBinding((ComposeView) rootView, composeView);
  }
}
