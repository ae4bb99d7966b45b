/*
 * Binds the logout popup layout to typed fields. The layout is a FrameLayout holding a title, a
 * description, close and OK buttons, and two option rows with their images. Both inflate variants
 * inflate R.layout.nid_logout_popup and pass the root to bind. bind checks the nine child ids in
 * turn and builds the binding only when all of them are present. A missing id ends the search at
 * once and surfaces as a NullPointerException naming that id, so every public field of a built
 * binding is non-null.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidLogoutPopupBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, typed as the FrameLayout that bind casts it
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nidLogoutPopupButtonClose;

  @NonNull
  public final Button nidLogoutPopupButtonOk;

  @NonNull
  public final TextView nidLogoutPopupCheckboxMessageRemoveId;

  @NonNull
  public final TextView nidLogoutPopupDescription;

  @NonNull
  public final ImageView nidLogoutPopupImageRemoveAll;

  @NonNull
  public final ImageView nidLogoutPopupImageRemoveId;

  @NonNull
  public final TextView nidLogoutPopupTitle;

  @NonNull
  public final LinearLayout nidLogoutPopupViewRemoveAll;

  @NonNull
  public final LinearLayout nidLogoutPopupViewRemoveId;

  /**
   * The constructor is private, so the only way to get an instance is through bind and its null
   * checks.
   */
  private NidLogoutPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView nidLogoutPopupButtonClose, @NonNull Button nidLogoutPopupButtonOk,
      @NonNull TextView nidLogoutPopupCheckboxMessageRemoveId,
      @NonNull TextView nidLogoutPopupDescription,
      @NonNull ImageView nidLogoutPopupImageRemoveAll,
      @NonNull ImageView nidLogoutPopupImageRemoveId, @NonNull TextView nidLogoutPopupTitle,
      @NonNull LinearLayout nidLogoutPopupViewRemoveAll,
      @NonNull LinearLayout nidLogoutPopupViewRemoveId) {
    this.rootView = rootView;
    this.nidLogoutPopupButtonClose = nidLogoutPopupButtonClose;
    this.nidLogoutPopupButtonOk = nidLogoutPopupButtonOk;
    this.nidLogoutPopupCheckboxMessageRemoveId = nidLogoutPopupCheckboxMessageRemoveId;
    this.nidLogoutPopupDescription = nidLogoutPopupDescription;
    this.nidLogoutPopupImageRemoveAll = nidLogoutPopupImageRemoveAll;
    this.nidLogoutPopupImageRemoveId = nidLogoutPopupImageRemoveId;
    this.nidLogoutPopupTitle = nidLogoutPopupTitle;
    this.nidLogoutPopupViewRemoveAll = nidLogoutPopupViewRemoveAll;
    this.nidLogoutPopupViewRemoveId = nidLogoutPopupViewRemoveId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the popup root is returned unattached and without
   * container layout parameters.
   */
  @NonNull
  public static NidLogoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is never handed to the inflater for attachment, only for layout parameters.
   * Attaching happens afterwards through addView, so attachToParent set to true with a null parent
   * fails with a NullPointerException.
   */
  @NonNull
  public static NidLogoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_logout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLogoutPopupBinding bind(@NonNull View rootView) {
    // The id tracks the lookup currently running, so the error path can name exactly the view that
    // came back null.
    int id;
    // Each failed check breaks out of this block. Code after the block runs only when some lookup
    // failed.
    missingId: {
      id = R.id.nid_logout_popup_button_close;
      ImageView nidLogoutPopupButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupButtonClose == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_button_ok;
      Button nidLogoutPopupButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupButtonOk == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_checkbox_message_remove_id;
      TextView nidLogoutPopupCheckboxMessageRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupCheckboxMessageRemoveId == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_description;
      TextView nidLogoutPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupDescription == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_image_remove_all;
      ImageView nidLogoutPopupImageRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupImageRemoveAll == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_image_remove_id;
      ImageView nidLogoutPopupImageRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupImageRemoveId == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_title;
      TextView nidLogoutPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupTitle == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_view_remove_all;
      LinearLayout nidLogoutPopupViewRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupViewRemoveAll == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_view_remove_id;
      LinearLayout nidLogoutPopupViewRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupViewRemoveId == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the root passed in to be this popup's FrameLayout; any
      // other root type throws a ClassCastException.
      return new NidLogoutPopupBinding((FrameLayout) rootView, nidLogoutPopupButtonClose,
          nidLogoutPopupButtonOk, nidLogoutPopupCheckboxMessageRemoveId,
          nidLogoutPopupDescription, nidLogoutPopupImageRemoveAll, nidLogoutPopupImageRemoveId,
          nidLogoutPopupTitle, nidLogoutPopupViewRemoveAll, nidLogoutPopupViewRemoveId);
    }
    // Resolves the id to its full resource name. For example, a popup without the OK button yields
    // a message ending in id/nid_logout_popup_button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
