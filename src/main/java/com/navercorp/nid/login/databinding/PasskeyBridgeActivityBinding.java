/*
 * Holds typed references to the five views of the passkey_bridge_activity layout under its
 * ConstraintLayout root: a TextureView, a button, two text views and a PasskeyBridgeNavigation.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or hand an already inflated view tree to bind directly. bind looks up each view by id in a fixed
 * order and builds the holder only if all of them are present. The fields are final, so a holder
 * never changes after construction.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyBridgeNavigation;

public final class PasskeyBridgeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView animation;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final PasskeyBridgeNavigation navigation;

  @NonNull
  public final AppCompatTextView title;

  private PasskeyBridgeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView animation, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView description, @NonNull PasskeyBridgeNavigation navigation,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.button = button;
    this.description = description;
    this.navigation = navigation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasskeyBridgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasskeyBridgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params, while the next step decides whether to attach it.
    View root = inflater.inflate(R.layout.passkey_bridge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any view fails the same way as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static PasskeyBridgeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if animation is found
    // but button is not, id still holds R.id.button and the exception names that view.
    missingId: {
      id = R.id.animation;
      TextureView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.navigation;
      PasskeyBridgeNavigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type fails
      // with ClassCastException rather than the missing-view error.
      return new PasskeyBridgeActivityBinding((ConstraintLayout) rootView, animation, button,
          description, navigation, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
