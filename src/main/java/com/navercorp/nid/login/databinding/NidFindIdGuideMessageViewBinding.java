/*
 * Binds the nid_find_id_guide_message_view layout: a ConstraintLayout root, the btnClose image
 * button and a plain TextView named message. inflate builds the view tree and passes its root to
 * bind. bind finds btnClose, then message, and returns a binding only if both are present.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidFindIdGuideMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.btn_close, so an absent view is reported as btn_close, not btnClose.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TextView message;

  private NidFindIdGuideMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull TextView message) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFindIdGuideMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidFindIdGuideMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The root is added to it by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nid_find_id_guide_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFindIdGuideMessageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.message;
      // The result type is inferred from the assignment, so a view with this ID that is not a
      // TextView fails with ClassCastException rather than the missing-view error.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NidFindIdGuideMessageViewBinding((ConstraintLayout) rootView, btnClose, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
