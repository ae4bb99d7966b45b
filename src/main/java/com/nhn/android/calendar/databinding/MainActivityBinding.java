package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.quick.QuickDimView;
import com.nhn.android.calendar.feature.main.dialog.ui.ModalBannerComposeView;

/**
 * Binding for main_activity, whose root is a FrameLayout rather than a LinearLayout. All three
 * children are required.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final QuickDimView dimBackground;

  @NonNull
  public final ModalBannerComposeView modalBannerComposeView;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull QuickDimView dimBackground, @NonNull ModalBannerComposeView modalBannerComposeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dimBackground = dimBackground;
    this.modalBannerComposeView = modalBannerComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done by addView. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dim_background;
      // findChildViewById is generic, so the cast to QuickDimView happens at this assignment. A
      // view of another class under this ID throws ClassCastException, not the missing-view
      // exception.
      QuickDimView dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.modalBannerComposeView;
      ModalBannerComposeView modalBannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (modalBannerComposeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new MainActivityBinding((FrameLayout) rootView, contentLayout, dimBackground,
          modalBannerComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
