/*
 * Holds typed references to the exit and logo image views of the passkey_bridge_navigation layout
 * and to its ConstraintLayout root. inflate builds the view tree from the layout and passes it to
 * bind, which finds both views by id and returns the holder, or throws when either is absent. The
 * holder cannot change once built.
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

public final class PasskeyBridgeNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final AppCompatImageView logo;

  private PasskeyBridgeNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exit, @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.exit = exit;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasskeyBridgeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasskeyBridgeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.passkey_bridge_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasskeyBridgeNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // exit is looked up before logo, so when both are missing the error names exit.
    missingId: {
      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PasskeyBridgeNavigationBinding((ConstraintLayout) rootView, exit, logo);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
