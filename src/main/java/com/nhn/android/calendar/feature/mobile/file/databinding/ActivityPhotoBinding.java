/*
 * Binds the activity_photo layout and exposes its ConstraintLayout root, toolbar, selection-count
 * labels, content container and an included notice section as final fields. Both inflate overloads
 * inflate detached and end in bind, which resolves each child by ID in a fixed order. bind throws
 * NullPointerException naming the first child that is absent. The included section is wrapped in
 * its own ViewPartialAccessNoticeBinding, so its children are reached through partialAccessBanner
 * rather than directly from this class.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.file.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachedView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView openIcon;

  /**
   * A nested binding, not a view; its root is the child found under R.id.partialAccessBanner.
   */
  @NonNull
  public final ViewPartialAccessNoticeBinding partialAccessBanner;

  @NonNull
  public final AppCompatTextView photoAlbumName;

  @NonNull
  public final TextView selectCountView;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TextView selectMaxCountView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachedView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView openIcon, @NonNull ViewPartialAccessNoticeBinding partialAccessBanner,
      @NonNull AppCompatTextView photoAlbumName, @NonNull TextView selectCountView,
      @NonNull RelativeLayout selectLayout, @NonNull TextView selectMaxCountView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.attachedView = attachedView;
    this.contentLayout = contentLayout;
    this.openIcon = openIcon;
    this.partialAccessBanner = partialAccessBanner;
    this.photoAlbumName = photoAlbumName;
    this.selectCountView = selectCountView;
    this.selectLayout = selectLayout;
    this.selectMaxCountView = selectMaxCountView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand so bind gets the
    // layout root, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attachedView;
      TextView attachedView = ViewBindings.findChildViewById(rootView, id);
      if (attachedView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.openIcon;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.partialAccessBanner;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View partialAccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (partialAccessBanner == null) {
        break missingId;
      }
      // Binds the included section with its own binding class; anything that call throws
      // propagates directly and does not go through the missingId path.
      ViewPartialAccessNoticeBinding binding_partialAccessBanner = ViewPartialAccessNoticeBinding.bind(partialAccessBanner);

      id = R.id.photoAlbumName;
      AppCompatTextView photoAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumName == null) {
        break missingId;
      }

      id = R.id.selectCountView;
      TextView selectCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectCountView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectMaxCountView;
      TextView selectMaxCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectMaxCountView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Fields are assigned only once every lookup has succeeded, so no partly bound instance can
      // exist.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, attachedView, contentLayout,
          openIcon, binding_partialAccessBanner, photoAlbumName, selectCountView, selectLayout,
          selectMaxCountView, toolBar);
    }
    // Reached only through break, with id set to the last lookup attempted, for example
    // R.id.toolBar if every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
