/*
 * Binds the link row layout: inflate builds R.layout.layout_detail_link, and bind checks for three
 * child views by ID before constructing the binding, so its public fields are non-null. The root
 * LinearLayout is exposed both through getRoot and as contentLayout.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView linkDeleteButton;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView linkText;

  private LayoutDetailLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView linkDeleteButton,
      @NonNull ImageView linkIcon, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linkDeleteButton = linkDeleteButton;
    this.linkIcon = linkIcon;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here. Attaching happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_detail_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailLinkBinding bind(@NonNull View rootView) {
    int id;
    // The first missing one of linkDeleteButton, linkIcon and linkText, in that order, ends this
    // block, and id then names it for the exception.
    missingId: {
      // The root itself, cast rather than looked up. This cast runs first, so a root of another
      // type fails with ClassCastException before any ID check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.linkDeleteButton;
      ImageView linkDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (linkDeleteButton == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new LayoutDetailLinkBinding((LinearLayout) rootView, contentLayout, linkDeleteButton,
          linkIcon, linkText);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
