/*
 * Binds the nid_login_form_view layout, a ConstraintLayout root holding ten required views. They
 * are two AppCompatImageView delete views, a divider View, a TextInputLayout, RelativeLayout and
 * AutoCompleteTextView for each of the id and password inputs, and the visiblePassword image view.
 * inflate creates the tree and passes the root to bind. bind resolves the ten children in
 * alphabetical field order and constructs the binding only if every one is found. A binding object
 * therefore never holds a null field, and getRoot() returns the same ConstraintLayout the children
 * were found under.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.navercorp.nid.login.R;

public final class NidLoginFormViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteId;

  @NonNull
  public final AppCompatImageView deletePassword;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final AutoCompleteTextView idText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final AutoCompleteTextView passwordText;

  @NonNull
  public final AppCompatImageView visiblePassword;

  /**
   * Several parameters share a type: three AppCompatImageView, and two each of TextInputLayout,
   * RelativeLayout and AutoCompleteTextView. A swapped argument in the call in bind would
   * therefore compile and silently bind the wrong view.
   */
  private NidLoginFormViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteId, @NonNull AppCompatImageView deletePassword,
      @NonNull View divider, @NonNull TextInputLayout idInputLayout,
      @NonNull RelativeLayout idLayout, @NonNull AutoCompleteTextView idText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull AutoCompleteTextView passwordText, @NonNull AppCompatImageView visiblePassword) {
    this.rootView = rootView;
    this.deleteId = deleteId;
    this.deletePassword = deletePassword;
    this.divider = divider;
    this.idInputLayout = idInputLayout;
    this.idLayout = idLayout;
    this.idText = idText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.visiblePassword = visiblePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the form's root, which bind needs. Attaching
    // is done separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.nid_login_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLoginFormViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches each child's subtree, so a bound view is found at any depth
      // below the root, but the root itself is never matched.
      id = R.id.deleteId;
      AppCompatImageView deleteId = ViewBindings.findChildViewById(rootView, id);
      if (deleteId == null) {
        break missingId;
      }

      id = R.id.deletePassword;
      AppCompatImageView deletePassword = ViewBindings.findChildViewById(rootView, id);
      if (deletePassword == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.idInputLayout;
      TextInputLayout idInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInputLayout == null) {
        break missingId;
      }

      id = R.id.idLayout;
      RelativeLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idText;
      // The AutoCompleteTextView type is inferred from the assignment, so a view with this ID of
      // another class fails with ClassCastException instead of the missing-view exception.
      AutoCompleteTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordText;
      AutoCompleteTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.visiblePassword;
      AppCompatImageView visiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (visiblePassword == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. A new required view needs a
      // field, a parameter, a lookup step and an argument here, in matching positions.
      return new NidLoginFormViewBinding((ConstraintLayout) rootView, deleteId, deletePassword,
          divider, idInputLayout, idLayout, idText, passwordInputLayout, passwordLayout,
          passwordText, visiblePassword);
    }
    // With ten lookups, id names only the first absent view. For example, if idText and
    // passwordText are both missing, the message ends in id/idText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
