/*
 * Gives typed access to one sticker_write_category_item view: its root ConstraintLayout, a
 * category image and a badge text view. inflate creates the tree and passes it to bind, which
 * finds the image and then the badge by ID and throws naming the first one missing. categoryLayout
 * is not looked up but is the root cast to ConstraintLayout, so categoryLayout and getRoot()
 * return the same view.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class StickerWriteCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final ImageView stickerCategoryImage;

  @NonNull
  public final TextView stickerCategoryNewBadge;

  /**
   * Parameter order differs from the field declaration order, and bind must follow this order;
   * since rootView and categoryLayout share a type, swapping those two arguments would still
   * compile.
   */
  private StickerWriteCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stickerCategoryImage, @NonNull TextView stickerCategoryNewBadge,
      @NonNull ConstraintLayout categoryLayout) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.stickerCategoryImage = stickerCategoryImage;
    this.stickerCategoryNewBadge = stickerCategoryNewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerWriteCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerWriteCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked; attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.sticker_write_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerWriteCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed, which the code after the
    // block reports.
    missingId: {
      id = R.id.sticker_category_image;
      ImageView stickerCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerCategoryImage == null) {
        break missingId;
      }

      id = R.id.sticker_category_new_badge;
      TextView stickerCategoryNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (stickerCategoryNewBadge == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so it is always the same instance as rootView.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      return new StickerWriteCategoryItemBinding((ConstraintLayout) rootView, stickerCategoryImage,
          stickerCategoryNewBadge, categoryLayout);
    }
    // Reports the missing child by resource name rather than by its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
