/*
 * Binds the simple alert popup layout, a FrameLayout root with a message TextView and a positive
 * TextView. The inflate overloads load the layout, add it to a parent only on request, and hand
 * the root to bind. bind resolves message, then positive, and returns a binding only if both
 * exist. Otherwise it throws NullPointerException naming the missing id.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleAlertPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positive;

  /**
   * Reachable only through bind, so every field is non-null once built.
   */
  private NidSimpleAlertPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull TextView positive) {
    this.rootView = rootView;
    this.message = message;
    this.positive = positive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then calls addView itself. A null parent with attachToParent
   * true would fail at addView.
   */
  @NonNull
  public static NidSimpleAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleAlertPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If message is missing, positive is never looked up and the error names R.id.message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, else ClassCastException.
      return new NidSimpleAlertPopupBinding((FrameLayout) rootView, message, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
