/*
 * Gives typed access to one sticker_list_item row: a ConstraintLayout root holding a check image,
 * the sticker image and a name text view. inflate creates the tree from the layout and passes it
 * to bind, which looks up the three children in order and throws on the first one not found. Each
 * view is found once, at bind time, and kept in a final field, so callers reuse the references
 * instead of searching the tree again.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class StickerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stickerCheckImage;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final AppCompatTextView stickerName;

  private StickerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stickerCheckImage, @NonNull ImageView stickerImage,
      @NonNull AppCompatTextView stickerName) {
    this.rootView = rootView;
    this.stickerCheckImage = stickerCheckImage;
    this.stickerImage = stickerImage;
    this.stickerName = stickerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterward; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.sticker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order affects only error reporting: if sticker_image and sticker_name are both
    // absent, the message names sticker_image, because the block exits at the first miss.
    missingId: {
      id = R.id.sticker_check_image;
      ImageView stickerCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerCheckImage == null) {
        break missingId;
      }

      id = R.id.sticker_image;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      id = R.id.sticker_name;
      AppCompatTextView stickerName = ViewBindings.findChildViewById(rootView, id);
      if (stickerName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new StickerListItemBinding((ConstraintLayout) rootView, stickerCheckImage, stickerImage,
          stickerName);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
