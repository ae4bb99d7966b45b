/*
 * Binds the view_modal_banner_compose layout, which is inflated straight into a parent the caller
 * must supply. The binding's root is that parent, not a view created from the layout. The only
 * child reference is the ComposeView, found under the parent by ID. No inflate overload without a
 * parent exists, so this binding always needs a parent to attach to.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ViewModalBannerComposeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView modalBannerComposeView;

  private ViewModalBannerComposeBinding(@NonNull View rootView,
      @NonNull ComposeView modalBannerComposeView) {
    this.rootView = rootView;
    this.modalBannerComposeView = modalBannerComposeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModalBannerComposeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. Its return value is
    // not needed, because the lookup below searches the parent.
    inflater.inflate(R.layout.view_modal_banner_compose, parent);
    // Binding the parent makes getRoot() return the caller's own ViewGroup, which may also hold
    // views unrelated to this layout.
    return bind(parent);
  }

  @NonNull
  public static ViewModalBannerComposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modalBannerComposeView;
      // The search covers the parent's whole subtree. The caller's parent must therefore contain a
      // ComposeView with this ID after inflation, or bind throws.
      ComposeView modalBannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (modalBannerComposeView == null) {
        break missingId;
      }

      return new ViewModalBannerComposeBinding(rootView, modalBannerComposeView);
    }
    // The exception message includes the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
