/*
 * Binds one photo viewer page: a ConstraintLayout root holding a single PinchImageView. It either
 * inflates item_photo_viewer_page or wraps an existing view through bind.
 */
package com.nhn.android.calendar.feature.mobile.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.PinchImageView;
import com.nhn.android.calendar.feature.mobile.album.R;

public final class ItemPhotoViewerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinchImageView image;

  private ItemPhotoViewerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinchImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters; attaching, when
    // requested, is a separate addView call.
    View root = inflater.inflate(R.layout.item_photo_viewer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image child is the only required lookup. If it is absent, the break skips the
      // constructor and the NullPointerException names its resource.
      id = R.id.image;
      PinchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast directly, so a page root of any other type fails with a
      // ClassCastException.
      return new ItemPhotoViewerPageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
