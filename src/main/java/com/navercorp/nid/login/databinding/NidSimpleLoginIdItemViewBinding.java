/*
 * Binds a login-id list item: a ConstraintLayout root holding a button area, delete and menu
 * icons, an id text, and a logged-in icon. The inflate overloads load the layout, optionally
 * attach it, and hand the root to bind. bind finds five children in order and also exposes the
 * root a second time as layout2. Any child missing stops bind with a NullPointerException naming
 * it.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleLoginIdItemViewBinding implements ViewBinding {
  /**
   * Same object as layout2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatTextView idText;

  /**
   * Not a child lookup: bind assigns the root view here, so layout2 and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final AppCompatImageView loggedIcon;

  @NonNull
  public final AppCompatImageView menu;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private NidSimpleLoginIdItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull AppCompatImageView delete,
      @NonNull AppCompatTextView idText, @NonNull ConstraintLayout layout2,
      @NonNull AppCompatImageView loggedIcon, @NonNull AppCompatImageView menu) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.delete = delete;
    this.idText = idText;
    this.layout2 = layout2;
    this.loggedIcon = loggedIcon;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleLoginIdItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives attach false; addView attaches the root afterwards. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static NidSimpleLoginIdItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_login_id_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginIdItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order is buttonLayout, delete, idText, loggedIcon, menu. The first one absent is
      // reported, e.g. R.id.delete if both delete and menu are missing.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.idText;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it adds no failure case except
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.loggedIcon;
      AppCompatImageView loggedIcon = ViewBindings.findChildViewById(rootView, id);
      if (loggedIcon == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // rootView is cast again for the root field, yielding the same object passed as layout2.
      return new NidSimpleLoginIdItemViewBinding((ConstraintLayout) rootView, buttonLayout, delete,
          idText, layout2, loggedIcon, menu);
    }
    // Turns the last assigned id, the one not found, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
