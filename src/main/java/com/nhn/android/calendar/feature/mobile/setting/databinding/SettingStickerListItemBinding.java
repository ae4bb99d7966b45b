/*
 * Binds a LinearLayout root with seven required children: five ImageViews, a ProgressBar and a
 * TextView. The inflate overloads create the root and call bind. bind finds each child by ID in
 * one fixed sequence and throws a NullPointerException naming the first ID it cannot find. The
 * public fields are final and set only through the private constructor, so a returned binding has
 * all seven views. It keeps no other state beyond these references.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class SettingStickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView downloadCancel;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView stickerDel;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final TextView stickerName;

  private SettingStickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView download, @NonNull ImageView downloadCancel,
      @NonNull ProgressBar downloadProgress, @NonNull ImageView moreImage,
      @NonNull ImageView stickerDel, @NonNull ImageView stickerImage,
      @NonNull TextView stickerName) {
    this.rootView = rootView;
    this.download = download;
    this.downloadCancel = downloadCancel;
    this.downloadProgress = downloadProgress;
    this.moreImage = moreImage;
    this.stickerDel = stickerDel;
    this.stickerImage = stickerImage;
    this.stickerName = stickerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingStickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingStickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the parent is added to on the
    // next line and must not be null, or addView throws.
    View root = inflater.inflate(R.layout.setting_sticker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingStickerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Seven lookups run in this order: download, download_cancel, download_progress, more_image,
    // sticker_del, sticker_image, sticker_name. The reported ID is the first absent one in that
    // order. For example, if download_progress, sticker_del and sticker_name are all absent, id is
    // download_progress at the break and only that name is reported; the later lookups never run.
    missingId: {
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_cancel;
      ImageView downloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (downloadCancel == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // Lookups return whatever type the call site declares, so a view with this ID that is not a
      // ProgressBar fails with ClassCastException rather than null.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.sticker_del;
      ImageView stickerDel = ViewBindings.findChildViewById(rootView, id);
      if (stickerDel == null) {
        break missingId;
      }

      id = R.id.sticker_image;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      id = R.id.sticker_name;
      TextView stickerName = ViewBindings.findChildViewById(rootView, id);
      if (stickerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SettingStickerListItemBinding((LinearLayout) rootView, download, downloadCancel,
          downloadProgress, moreImage, stickerDel, stickerImage, stickerName);
    }
    // getResourceName gives the package:type/entry name of the first missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
