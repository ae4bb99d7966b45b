/*
 * Binds the modal header layout: a logo, a RelativeLayout option area, and the custom add-other-id
 * and find-and-sign-up widgets, all under a ConstraintLayout root. Either inflate call inflates
 * R.layout.nid_modal_header_view and passes the root to bind. bind resolves the four ids in order
 * and throws a NullPointerException naming the first absent one.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidAddOtherIdView;
import com.navercorp.nid.login.ui.widget.NidFindAndSignUpView;

public final class NidModalHeaderViewBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, as the ConstraintLayout that bind casts
   * it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NidAddOtherIdView addOtherId;

  @NonNull
  public final NidFindAndSignUpView findAndSignUp;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RelativeLayout option;

  /**
   * The constructor is private, so instances exist only after bind has found all four views.
   */
  private NidModalHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NidAddOtherIdView addOtherId, @NonNull NidFindAndSignUpView findAndSignUp,
      @NonNull AppCompatImageView logo, @NonNull RelativeLayout option) {
    this.rootView = rootView;
    this.addOtherId = addOtherId;
    this.findAndSignUp = findAndSignUp;
    this.logo = logo;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and then adds the root itself when asked. A true flag with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_modal_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidModalHeaderViewBinding bind(@NonNull View rootView) {
    // The id is assigned before each lookup so that the error path reports the view that was
    // actually missing.
    int id;
    // A failed lookup breaks out of this block. Because the lookups run in order, the first
    // missing id wins, and later ids are never checked.
    missingId: {
      id = R.id.addOtherId;
      NidAddOtherIdView addOtherId = ViewBindings.findChildViewById(rootView, id);
      if (addOtherId == null) {
        break missingId;
      }

      id = R.id.findAndSignUp;
      NidFindAndSignUpView findAndSignUp = ViewBindings.findChildViewById(rootView, id);
      if (findAndSignUp == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.option;
      RelativeLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The cast requires the root to be this header's ConstraintLayout; any other type throws a
      // ClassCastException.
      return new NidModalHeaderViewBinding((ConstraintLayout) rootView, addOtherId, findAndSignUp,
          logo, option);
    }
    // Converts the id to its full resource name, for example one ending in id/logo when the logo
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
