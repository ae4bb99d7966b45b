/*
 * Binds a popup layout with a LinearLayout root and a single FrameLayout item, viewDeleteId.
 * inflate loads the layout, optionally attaches it, and delegates to bind. bind verifies that
 * child exists and returns the binding, or throws NullPointerException with the child's resource
 * name.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleItemLogoutPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewDeleteId;

  /**
   * Private, so construction happens only after bind's null check.
   */
  private NidSimpleItemLogoutPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewDeleteId) {
    this.rootView = rootView;
    this.viewDeleteId = viewDeleteId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleItemLogoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NidSimpleItemLogoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_item_logout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleItemLogoutPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The only required child, so a failure always names R.id.view_delete_id.
      id = R.id.view_delete_id;
      FrameLayout viewDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteId == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new NidSimpleItemLogoutPopupBinding((LinearLayout) rootView, viewDeleteId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
