/*
 * Binds the photo_grid_image_item layout, whose MaterialCardView root holds an image, a
 * selection-count label and a selection overlay view. inflate produces the tree and hands it to
 * bind, which looks up each child by ID and throws NullPointerException naming the first one
 * missing. The root is exposed both through getRoot and as the public photoCard field.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nhn.android.calendar.feature.mobile.file.R;

public final class PhotoGridImageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootCard; no separate lookup backs it.
   */
  @NonNull
  public final MaterialCardView photoCard;

  @NonNull
  public final TextView photoSelectCount;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View photoSelectLayout;

  private PhotoGridImageItemBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView image,
      @NonNull MaterialCardView photoCard, @NonNull TextView photoSelectCount,
      @NonNull View photoSelectLayout) {
    this.rootCard = rootCard;
    this.image = image;
    this.photoCard = photoCard;
    this.photoSelectCount = photoSelectCount;
    this.photoSelectLayout = photoSelectLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static PhotoGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. The parent, when given, only supplies layout
    // params unless attachToParent adds the view by hand.
    View root = inflater.inflate(R.layout.photo_grid_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a root that holds image but is not a
      // MaterialCardView throws ClassCastException here.
      MaterialCardView photoCard = (MaterialCardView) rootView;

      id = R.id.photoSelectCount;
      TextView photoSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectCount == null) {
        break missingId;
      }

      id = R.id.photoSelectLayout;
      View photoSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectLayout == null) {
        break missingId;
      }

      return new PhotoGridImageItemBinding((MaterialCardView) rootView, image, photoCard,
          photoSelectCount, photoSelectLayout);
    }
    // Resolves whichever ID broke out, for example R.id.photoSelectLayout when only that child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
