/*
 * Binds a simple login list item whose RelativeLayout root holds delete and more icons, an id
 * text, and an icon frame. The inflate overloads load the layout, attach it if requested, and pass
 * the root to bind. bind finds four children in order, takes the root itself as itemLayout, and
 * builds the binding only if every lookup succeeds. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleLoginItemBinding implements ViewBinding {
  /**
   * Same object as itemLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconMore;

  /**
   * Filled from the root view in bind, not from a child lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView textId;

  @NonNull
  public final FrameLayout viewIcon;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private NidSimpleLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDelete, @NonNull ImageView iconMore,
      @NonNull RelativeLayout itemLayout, @NonNull TextView textId,
      @NonNull FrameLayout viewIcon) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconMore = iconMore;
    this.itemLayout = itemLayout;
    this.textId = textId;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is left to addView rather than the inflater, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static NidSimpleLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Children are checked as icon_delete, icon_more, text_id, view_icon. With icon_more and
      // view_icon both absent, only R.id.icon_more is named.
      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // The root doubles as itemLayout. The cast throws ClassCastException if the layout root is
      // not a RelativeLayout, before text_id is looked up.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.view_icon;
      FrameLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held as itemLayout.
      return new NidSimpleLoginItemBinding((RelativeLayout) rootView, iconDelete, iconMore,
          itemLayout, textId, viewIcon);
    }
    // id still names the lookup that failed, converted to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
