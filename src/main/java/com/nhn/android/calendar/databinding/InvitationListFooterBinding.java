/*
 * Binds the invitation_list_footer layout, whose LinearLayout root holds one required ImageView
 * with ID invitation_all_clear. Both inflate overloads end in bind, which returns a binding only
 * when that image is found and otherwise throws a NullPointerException naming the ID.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class InvitationListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Looked up under ID invitation_all_clear. It is never null once the binding exists, because the
   * constructor is reached only after the lookup succeeds.
   */
  @NonNull
  public final ImageView invitationAllClear;

  private InvitationListFooterBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView invitationAllClear) {
    this.rootLayout = rootLayout;
    this.invitationAllClear = invitationAllClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InvitationListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.invitation_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationListFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.invitation_all_clear;
      ImageView invitationAllClear = ViewBindings.findChildViewById(rootView, id);
      if (invitationAllClear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // after the image lookup succeeds.
      return new InvitationListFooterBinding((LinearLayout) rootView, invitationAllClear);
    }
    // With a single lookup, id can only be R.id.invitation_all_clear when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
