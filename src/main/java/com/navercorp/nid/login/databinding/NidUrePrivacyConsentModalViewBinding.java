/*
 * Binds the privacy consent modal layout, exposing its button, button container, content area,
 * handle, image, term text, skip area and title. inflate builds the tree and forwards it to bind,
 * which looks up all eight children by ID in a fixed order. It throws a NullPointerException
 * naming the first absent one, and otherwise wraps them with the ConstraintLayout root. Here
 * contentView is a looked-up child, separate from the root.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

public final class NidUrePrivacyConsentModalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NidRoundedButtonView button;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final NidModalHandleView handle;

  /**
   * A ConstraintLayout, as is skip, so both fields are containers rather than single widgets.
   */
  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final AppCompatTextView openTerm;

  @NonNull
  public final ConstraintLayout skip;

  @NonNull
  public final AppCompatTextView title;

  private NidUrePrivacyConsentModalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NidRoundedButtonView button, @NonNull LinearLayoutCompat buttonContainer,
      @NonNull ConstraintLayout contentView, @NonNull NidModalHandleView handle,
      @NonNull ConstraintLayout image, @NonNull AppCompatTextView openTerm,
      @NonNull ConstraintLayout skip, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.contentView = contentView;
    this.handle = handle;
    this.image = image;
    this.openTerm = openTerm;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.nid_ure_privacy_consent_modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checks run in this order, so with both button and title absent the exception names
      // R.id.button, because id is reassigned only on the way to the next lookup.
      id = R.id.button;
      NidRoundedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.image;
      ConstraintLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.openTerm;
      AppCompatTextView openTerm = ViewBindings.findChildViewById(rootView, id);
      if (openTerm == null) {
        break missingId;
      }

      id = R.id.skip;
      ConstraintLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NidUrePrivacyConsentModalViewBinding((ConstraintLayout) rootView, button,
          buttonContainer, contentView, handle, image, openTerm, skip, title);
    }
    // Converts the failed ID to its resource name so the message identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
