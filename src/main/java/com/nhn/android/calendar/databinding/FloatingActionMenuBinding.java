/*
 * Binds the three views of the floating action menu layout to typed fields. inflate adds the
 * layout's children straight into the given parent, and bind then looks up each view by id below
 * that parent. bind checks the ids in a fixed order and stops at the first one it cannot find.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Holds the views of view_floating_action_menu, a merge layout: its root is the parent it was
 * inflated into (FloatingActionMenuView).
 */
public final class FloatingActionMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout floatingButton;

  @NonNull
  public final ImageView floatingIcon;

  @NonNull
  public final TextView floatingLabel;

  private FloatingActionMenuBinding(@NonNull View rootView, @NonNull FrameLayout floatingButton,
      @NonNull ImageView floatingIcon, @NonNull TextView floatingLabel) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.floatingIcon = floatingIcon;
    this.floatingLabel = floatingLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into its parent.
    inflater.inflate(R.layout.view_floating_action_menu, parent);
    // The returned view from inflate is not used; the parent is passed on as the root, because the
    // children were attached to it.
    return bind(parent);
  }

  @NonNull
  public static FloatingActionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding that view's id and falls
    // through to the error below; only finding all three returns from inside.
    missingId: {
      id = R.id.floating_button;
      FrameLayout floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.floating_icon;
      ImageView floatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingIcon == null) {
        break missingId;
      }

      id = R.id.floating_label;
      TextView floatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabel == null) {
        break missingId;
      }

      return new FloatingActionMenuBinding(rootView, floatingButton, floatingIcon, floatingLabel);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view instead
    // of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
