/*
 * Binds a popup layout with a LinearLayout root and three FrameLayout items: viewDeleteId,
 * viewLogout and viewOtn. inflate loads the layout, attaches it to a parent only when asked, and
 * calls bind. bind resolves the three children in that fixed order and builds the binding only if
 * all are found. The first one missing stops the search and is named in a NullPointerException.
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

public final class NidSimpleItemLoginPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewDeleteId;

  @NonNull
  public final FrameLayout viewLogout;

  @NonNull
  public final FrameLayout viewOtn;

  /**
   * Private, so fields are set only from views bind has already found.
   */
  private NidSimpleItemLoginPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewDeleteId, @NonNull FrameLayout viewLogout,
      @NonNull FrameLayout viewOtn) {
    this.rootView = rootView;
    this.viewDeleteId = viewDeleteId;
    this.viewLogout = viewLogout;
    this.viewOtn = viewOtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach false; addView attaches afterwards. A null parent with attachToParent
   * true would fail there.
   */
  @NonNull
  public static NidSimpleItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_item_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleItemLoginPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Check order decides the error. If both view_delete_id and view_logout are absent, only
      // R.id.view_delete_id is reported.
      id = R.id.view_delete_id;
      FrameLayout viewDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteId == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new NidSimpleItemLoginPopupBinding((LinearLayout) rootView, viewDeleteId, viewLogout,
          viewOtn);
    }
    // Converts the failing int id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
