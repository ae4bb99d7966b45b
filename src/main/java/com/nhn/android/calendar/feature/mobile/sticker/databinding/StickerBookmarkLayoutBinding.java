/*
 * Gives typed access to the views of the sticker_bookmark_layout resource. inflate builds the view
 * tree from the layout and hands it to bind, which finds each required child by ID and throws if
 * any is absent. The root is a StickerBookmarkConstraintLayout, and the public layout field and
 * getRoot() both return that same root object.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;
import com.nhn.android.calendar.feature.mobile.sticker.StickerBookmarkConstraintLayout;

public final class StickerBookmarkLayoutBinding implements ViewBinding {
  @NonNull
  private final StickerBookmarkConstraintLayout rootView;

  @NonNull
  public final ImageButton stickerBookmarkButton;

  /**
   * Same object as rootView: bind takes it by casting the root view, not by an ID lookup.
   */
  @NonNull
  public final StickerBookmarkConstraintLayout layout;

  @NonNull
  public final ImageView stickerImage;

  private StickerBookmarkLayoutBinding(@NonNull StickerBookmarkConstraintLayout rootView,
      @NonNull ImageButton stickerBookmarkButton, @NonNull StickerBookmarkConstraintLayout layout,
      @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.stickerBookmarkButton = stickerBookmarkButton;
    this.layout = layout;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public StickerBookmarkConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params, and
    // attaches explicitly below; if attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.sticker_bookmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBookmarkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path; id holds the ID of the
    // lookup that just failed, and that ID is what the message reports.
    missingId: {
      id = R.id.sticker_bookmark_button;
      ImageButton stickerBookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerBookmarkButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a StickerBookmarkConstraintLayout; any other root
      // type makes bind throw ClassCastException instead of the missing-view error.
      StickerBookmarkConstraintLayout layout = (StickerBookmarkConstraintLayout) rootView;

      id = R.id.sticker_image;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      return new StickerBookmarkLayoutBinding((StickerBookmarkConstraintLayout) rootView,
          stickerBookmarkButton, layout, stickerImage);
    }
    // Turns the numeric ID back into its resource name, in package:id/sticker_image form, so the
    // exception names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
