/*
 * Binds a popup layout with a LinearLayout root and two FrameLayout items, viewLogout and viewOtn.
 * inflate loads the layout, adds it to a parent only on request, and passes the root to bind. bind
 * looks up viewLogout and then viewOtn, returning a binding only when both exist. It throws
 * NullPointerException naming the first missing one.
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

public final class NidSimpleItemNonTokenPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewLogout;

  @NonNull
  public final FrameLayout viewOtn;

  /**
   * Private, so both items are guaranteed non-null by bind before this runs.
   */
  private NidSimpleItemNonTokenPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewLogout, @NonNull FrameLayout viewOtn) {
    this.rootView = rootView;
    this.viewLogout = viewLogout;
    this.viewOtn = viewOtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleItemNonTokenPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false for the inflater; addView performs it afterwards and needs a non-null
   * parent.
   */
  @NonNull
  public static NidSimpleItemNonTokenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_item_non_token_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleItemNonTokenPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If view_logout is missing, view_otn is never checked and the error names R.id.view_logout.
      id = R.id.view_logout;
      FrameLayout viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_otn;
      FrameLayout viewOtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NidSimpleItemNonTokenPopupBinding((LinearLayout) rootView, viewLogout, viewOtn);
    }
    // id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
