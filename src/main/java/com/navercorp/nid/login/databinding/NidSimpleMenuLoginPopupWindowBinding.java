/*
 * Binds the popup-menu login layout, exposing its account and otn text views, delete, logout and
 * option rows, and two dividers. inflate builds the tree and passes it to bind; bind finds each
 * required child by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. Unlike the modal bindings, contentView is not looked up but is the root itself.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleMenuLoginPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  /**
   * Same object as the root returned by getRoot, because bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayoutCompat delete;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat logout;

  @NonNull
  public final LinearLayoutCompat option;

  @NonNull
  public final AppCompatTextView otn;

  private NidSimpleMenuLoginPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView account, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayoutCompat delete, @NonNull View divider1, @NonNull View divider2,
      @NonNull LinearLayoutCompat logout, @NonNull LinearLayoutCompat option,
      @NonNull AppCompatTextView otn) {
    this.rootView = rootView;
    this.account = account;
    this.contentView = contentView;
    this.delete = delete;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.logout = logout;
    this.option = option;
    this.otn = otn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleMenuLoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleMenuLoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and must be non-null if
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.nid_simple_menu_login_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleMenuLoginPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The order here decides which ID the exception names: if account and otn are both absent,
      // id still holds R.id.account when the block is left.
      id = R.id.account;
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // Takes the root itself, so there is no lookup and nothing to report; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;
      id = R.id.delete;
      LinearLayoutCompat delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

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

      id = R.id.logout;
      LinearLayoutCompat logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.option;
      LinearLayoutCompat option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.otn;
      AppCompatTextView otn = ViewBindings.findChildViewById(rootView, id);
      if (otn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new NidSimpleMenuLoginPopupWindowBinding((ConstraintLayout) rootView, account,
          contentView, delete, divider1, divider2, logout, option, otn);
    }
    // Resolves the last assigned ID, which is the missing one, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
