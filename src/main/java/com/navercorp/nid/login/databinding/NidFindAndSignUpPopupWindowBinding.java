/*
 * Binds the nid_find_and_sign_up_popup_window layout: a ConstraintLayout root, two plain View
 * dividers, and three FrameLayouts named findId, findPassword and signUp. Unlike the other fields,
 * contentView is not looked up; bind takes it from the root, so contentView and getRoot() return
 * the same object. The five children are then resolved in field order. The first absent one stops
 * the chain and becomes the reported ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidFindAndSignUpPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so a change made through either reference applies to the one root
   * view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout findId;

  @NonNull
  public final FrameLayout findPassword;

  @NonNull
  public final FrameLayout signUp;

  private NidFindAndSignUpPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull View divider1, @NonNull View divider2,
      @NonNull FrameLayout findId, @NonNull FrameLayout findPassword,
      @NonNull FrameLayout signUp) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.findId = findId;
    this.findPassword = findPassword;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached from parent. With true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.nid_find_and_sign_up_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    ConstraintLayout contentView = (ConstraintLayout) rootView;
    int id;
    // contentView is cast from the root before any lookup, so a root that is not a
    // ConstraintLayout fails with ClassCastException before any child is checked.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.findId;
      FrameLayout findId = ViewBindings.findChildViewById(rootView, id);
      if (findId == null) {
        break missingId;
      }

      id = R.id.findPassword;
      FrameLayout findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.signUp;
      FrameLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentView.
      return new NidFindAndSignUpPopupWindowBinding((ConstraintLayout) rootView, contentView,
          divider1, divider2, findId, findPassword, signUp);
    }
    // id holds the last ID tried. For example, it is R.id.findPassword when divider1, divider2 and
    // findId were found but findPassword was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
