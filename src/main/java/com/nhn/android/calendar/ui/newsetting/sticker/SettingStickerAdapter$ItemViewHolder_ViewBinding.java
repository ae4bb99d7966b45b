/*
 * Connects an item row's views to the fields of SettingStickerAdapter.ItemViewHolder and later
 * undoes that link. The constructor looks up each view by id in the row's root view, casts it to
 * the field's type and stores it on the holder. The three clickable views also get a click
 * listener built from this binding and the holder, and are kept here so unbind can detach them.
 * unbind may run only once: it clears the holder's fields, removes the listeners and drops every
 * reference it held.
 */
package com.nhn.android.calendar.ui.newsetting.sticker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingStickerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SettingStickerAdapter.ItemViewHolder target;

  private View downloadCancelView;

  private View stickerDeleteView;

  private View downloadView;

  @UiThread
  public SettingStickerAdapter$ItemViewHolder_ViewBinding(SettingStickerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'", ImageView.class);
    target.stickerName = Utils.findRequiredViewAsType(source, R.id.sticker_name, "field 'stickerName'", TextView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", ProgressBar.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", ImageView.class);
    // Looked up as a plain View first so the same reference can be both cast into the field and
    // given a click listener; the description string only feeds the error ButterKnife raises when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.download_cancel, "field 'downloadCancel' and method 'onDownalodCancelClicked'");
    target.downloadCancel = Utils.castView(view, R.id.download_cancel, "field 'downloadCancel'", ImageView.class);
    downloadCancelView = view;
    view.setOnClickListener(new StickerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sticker_del, "field 'stickerDelete' and method 'onStickerDeleteClicked'");
    target.stickerDelete = Utils.castView(view, R.id.sticker_del, "field 'stickerDelete'", ImageView.class);
    stickerDeleteView = view;
    view.setOnClickListener(new StickerDeleteListener(this, target));
    view = Utils.findRequiredView(source, R.id.download, "field 'downloadImage' and method 'onDownloadClicked'");
    target.downloadImage = Utils.castView(view, R.id.download, "field 'downloadImage'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new StickerDownloadListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingStickerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerImage = null;
    target.stickerName = null;
    target.downloadProgress = null;
    target.moreImage = null;
    target.downloadCancel = null;
    target.stickerDelete = null;
    target.downloadImage = null;

    downloadCancelView.setOnClickListener(null);
    downloadCancelView = null;
    stickerDeleteView.setOnClickListener(null);
    stickerDeleteView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
