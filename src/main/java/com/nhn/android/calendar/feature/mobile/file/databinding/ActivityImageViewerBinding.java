/*
 * Binds the activity_image_viewer layout: a ConstraintLayout root holding a ViewPager2, a count
 * label, a top overlay and several icons, all exposed as final fields. inflate creates the view
 * tree and delegates to bind. bind finds each child by ID in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. The root is exposed twice, as the private
 * rootView returned by getRoot and as the public rootLayout field, and both point at the same
 * object.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.nhn.android.calendar.feature.mobile.file.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView endMargin;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * Same object as rootView, published under its own field name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ConstraintLayout overlayTop;

  private ActivityImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView album,
      @NonNull ImageView close, @NonNull TextView countText, @NonNull ImageView endMargin,
      @NonNull ViewPager2 imageViewPager, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView more, @NonNull ConstraintLayout overlayTop) {
    this.rootView = rootView;
    this.album = album;
    this.close = close;
    this.countText = countText;
    this.endMargin = endMargin;
    this.imageViewPager = imageViewPager;
    this.rootLayout = rootLayout;
    this.more = more;
    this.overlayTop = overlayTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching is done by hand
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are missing: only the first
      // absent one is named, so album is reported before close.
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.endMargin;
      ImageView endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      // No lookup here, because rootLayout is the root view itself and can never be missing. A
      // root that is not a ConstraintLayout fails this cast with ClassCastException before the
      // remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.overlayTop;
      ConstraintLayout overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      return new ActivityImageViewerBinding((ConstraintLayout) rootView, album, close, countText,
          endMargin, imageViewPager, rootLayout, more, overlayTop);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
