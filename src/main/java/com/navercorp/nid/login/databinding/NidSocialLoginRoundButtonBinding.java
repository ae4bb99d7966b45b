/*
 * Binds the round social-login button layout: inflate builds the tree and hands it to bind, which
 * requires one logo image child and wraps it with the ConstraintLayout root.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSocialLoginRoundButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  private NidSocialLoginRoundButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.nid_social_login_round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding bind(@NonNull View rootView) {
    int id = R.id.logo;
    AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      // Fails with the ID's resource name rather than building a binding with a null logo.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a ConstraintLayout or this cast throws.
    return new NidSocialLoginRoundButtonBinding((ConstraintLayout) rootView, logo);
  }
}
