/*
 * Binds the photo viewer layout. inflate loads activity_photo_viewer, and bind finds the
 * photoPager ViewPager2 and the bottom, snackbar and top ComposeView overlays by id. It stores
 * them in public fields alongside the root ConstraintLayout. A missing child makes bind throw with
 * that child's resource name.
 */
package com.nhn.android.calendar.feature.mobile.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nhn.android.calendar.feature.mobile.album.R;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bottomOverlay;

  @NonNull
  public final ViewPager2 photoPager;

  /**
   * Same object as rootView. bind casts the root itself rather than looking it up, so this field
   * is never reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView snackbarOverlay;

  @NonNull
  public final ComposeView topOverlay;

  private ActivityPhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomOverlay, @NonNull ViewPager2 photoPager,
      @NonNull ConstraintLayout rootLayout, @NonNull ComposeView snackbarOverlay,
      @NonNull ComposeView topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.photoPager = photoPager;
    this.rootLayout = rootLayout;
    this.snackbarOverlay = snackbarOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first null breaks out to the throw with id still holding
    // the id that failed.
    missingId: {
      id = R.id.bottomOverlay;
      ComposeView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.photoPager;
      ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
      // instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.snackbarOverlay;
      ComposeView snackbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (snackbarOverlay == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      ComposeView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      return new ActivityPhotoViewerBinding((ConstraintLayout) rootView, bottomOverlay, photoPager,
          rootLayout, snackbarOverlay, topOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
