/*
 * Binds the photo_album_list_item layout: a RelativeLayout root with a card-wrapped image, a name
 * label and a count label, exposed as final fields. The inflate overloads produce the tree and
 * pass it to bind. bind checks each required child by ID in a fixed order and throws
 * NullPointerException naming the first missing one. The root is exposed twice, privately through
 * getRoot and publicly as itemRootLayout.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nhn.android.calendar.feature.mobile.file.R;

public final class PhotoAlbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView photoAlbumCount;

  @NonNull
  public final AppCompatImageView photoAlbumImage;

  @NonNull
  public final MaterialCardView photoAlbumImageLayout;

  /**
   * Same object as rootLayout, taken from the root itself without a lookup.
   */
  @NonNull
  public final RelativeLayout itemRootLayout;

  @NonNull
  public final AppCompatTextView photoAlbumName;

  private PhotoAlbumListItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView photoAlbumCount, @NonNull AppCompatImageView photoAlbumImage,
      @NonNull MaterialCardView photoAlbumImageLayout, @NonNull RelativeLayout itemRootLayout,
      @NonNull AppCompatTextView photoAlbumName) {
    this.rootLayout = rootLayout;
    this.photoAlbumCount = photoAlbumCount;
    this.photoAlbumImage = photoAlbumImage;
    this.photoAlbumImageLayout = photoAlbumImageLayout;
    this.itemRootLayout = itemRootLayout;
    this.photoAlbumName = photoAlbumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhotoAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while still passing the parent lets the root's layout params be generated
    // from that parent without attaching it. The manual addView happens only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.photo_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order determines the reported ID: if photoAlbumCount and photoAlbumName are both
      // missing, the error names photoAlbumCount.
      id = R.id.photoAlbumCount;
      AppCompatTextView photoAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCount == null) {
        break missingId;
      }

      id = R.id.photoAlbumImage;
      AppCompatImageView photoAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumImage == null) {
        break missingId;
      }

      id = R.id.photoAlbumImageLayout;
      MaterialCardView photoAlbumImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumImageLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first three children were found.
      RelativeLayout itemRootLayout = (RelativeLayout) rootView;

      id = R.id.photoAlbumName;
      AppCompatTextView photoAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumName == null) {
        break missingId;
      }

      return new PhotoAlbumListItemBinding((RelativeLayout) rootView, photoAlbumCount,
          photoAlbumImage, photoAlbumImageLayout, itemRootLayout, photoAlbumName);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
