/*
 * Holds the view for a camera tile in the photo grid, whose layout root is one MaterialCardView.
 * inflate builds that view from the layout and passes it to bind, which casts the root and wraps
 * it. Both fields point at the same card object, so getRoot and cameraCardView return the same
 * view.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.nhn.android.calendar.feature.mobile.file.R;

public final class PhotoGridCameraItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;
  @NonNull
  public final MaterialCardView cameraCardView;

  private PhotoGridCameraItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cameraCardView) {
    this.rootView = rootView;
    this.cameraCardView = cameraCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photo_grid_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridCameraItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must itself be a MaterialCardView, or this cast throws ClassCastException;
    // the same object then serves as both root and card.
    MaterialCardView cameraCardView = (MaterialCardView) rootView;

    return new PhotoGridCameraItemBinding((MaterialCardView) rootView, cameraCardView);
  }
}
