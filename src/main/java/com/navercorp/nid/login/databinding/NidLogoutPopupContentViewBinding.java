/*
 * Binds the logout popup content layout: a title and a description, plus NidRadioButtonView
 * options split across a logout row and a delete row. Inflating uses
 * R.layout.nid_logout_popup_content_view. bind resolves the eight child ids in a fixed order and
 * builds the binding only after every lookup succeeds. The first missing id is reported through a
 * NullPointerException.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidRadioButtonView;

public final class NidLogoutPopupContentViewBinding implements ViewBinding {
  /**
   * The root is private and is handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NidRadioButtonView deleteAllId;

  @NonNull
  public final NidRadioButtonView deleteCurrentId;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final NidRadioButtonView logout;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final NidRadioButtonView openDelete;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so all fields are filled only through bind, after each view has
   * been found.
   */
  private NidLogoutPopupContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NidRadioButtonView deleteAllId, @NonNull NidRadioButtonView deleteCurrentId,
      @NonNull LinearLayout deleteView, @NonNull AppCompatTextView description,
      @NonNull NidRadioButtonView logout, @NonNull LinearLayout logoutView,
      @NonNull NidRadioButtonView openDelete, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.deleteAllId = deleteAllId;
    this.deleteCurrentId = deleteCurrentId;
    this.deleteView = deleteView;
    this.description = description;
    this.logout = logout;
    this.logoutView = logoutView;
    this.openDelete = openDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays unattached and has no container layout
   * parameters.
   */
  @NonNull
  public static NidLogoutPopupContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually with addView after inflation. Requesting attachment without a
   * parent throws a NullPointerException there.
   */
  @NonNull
  public static NidLogoutPopupContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_logout_popup_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLogoutPopupContentViewBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, which decides the id named in
      // the exception.
      id = R.id.deleteAllId;
      NidRadioButtonView deleteAllId = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllId == null) {
        break missingId;
      }

      id = R.id.deleteCurrentId;
      NidRadioButtonView deleteCurrentId = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurrentId == null) {
        break missingId;
      }

      id = R.id.deleteView;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logout;
      NidRadioButtonView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutView;
      LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.openDelete;
      NidRadioButtonView openDelete = ViewBindings.findChildViewById(rootView, id);
      if (openDelete == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be this layout's ConstraintLayout; any other type throws a
      // ClassCastException.
      return new NidLogoutPopupContentViewBinding((ConstraintLayout) rootView, deleteAllId,
          deleteCurrentId, deleteView, description, logout, logoutView, openDelete, title);
    }
    // Gives the full resource name, for example one ending in id/title when the title view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
