/*
 * Binds the sticker screen's layout to typed fields: a ConstraintLayout root, a FrameLayout
 * content area and an included toolbar. Both inflate overloads end in bind. bind looks up each
 * required child by id, wraps the toolbar in its own binding, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ActivityStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stickerContent;

  @NonNull
  public final LayoutDetailToolbarBinding toolbarLayout;

  private ActivityStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout stickerContent, @NonNull LayoutDetailToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.stickerContent = stickerContent;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // parameters. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error path below.
    int id;
    missingId: {
      id = R.id.sticker_content;
      FrameLayout stickerContent = ViewBindings.findChildViewById(rootView, id);
      if (stickerContent == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the toolbar can itself throw if a view inside the toolbar layout is missing.
      LayoutDetailToolbarBinding binding_toolbarLayout = LayoutDetailToolbarBinding.bind(toolbarLayout);

      return new ActivityStickerBinding((ConstraintLayout) rootView, stickerContent,
          binding_toolbarLayout);
    }
    // id holds the last id tried. So if sticker_content was found but toolbarLayout was not, the
    // message names toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
