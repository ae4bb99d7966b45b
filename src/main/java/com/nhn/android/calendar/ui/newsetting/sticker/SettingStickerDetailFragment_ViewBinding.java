/*
 * Connects the sticker detail fragment's fields to views in its layout and later undoes that link.
 * The constructor finds each view by id in the root view and fails with an error naming the field
 * when an id is missing. It also attaches click listeners, built from this binding and the
 * fragment, to the download button and the progress cancel button. unbind may run only once: it
 * nulls the fragment's view fields, detaches both listeners and drops its own references, and a
 * second call throws IllegalStateException.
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

public class SettingStickerDetailFragment_ViewBinding implements Unbinder {
  private SettingStickerDetailFragment target;

  private View stickerDownloadView;

  private View downloadProgressCancelView;

  @UiThread
  public SettingStickerDetailFragment_ViewBinding(SettingStickerDetailFragment target, View source) {
    this.target = target;

    View view;
    target.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'",  ImageView.class);
    target.stickerTitle = Utils.findRequiredViewAsType(source, R.id.sticker_title, "field 'stickerTitle'", TextView.class);
    target.stickerDesc = Utils.findRequiredViewAsType(source, R.id.sticker_desc, "field 'stickerDesc'", TextView.class);
    target.stickerSize = Utils.findRequiredViewAsType(source, R.id.sticker_size, "field 'stickerSize'", TextView.class);
    target.stickerPreview = Utils.findRequiredViewAsType(source, R.id.sticker_preview, "field 'stickerPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sticker_download, "field 'stickerDownload' and method 'onDownloadClicked'");
    target.stickerDownload = view;
    stickerDownloadView = view;
    view.setOnClickListener(new DownloadClickListener(this, target));
    // Assigned as a plain View, so no cast is needed for downloadProgressLayout.
    target.downloadProgressLayout = Utils.findRequiredView(source, R.id.download_progress_layout, "field 'downloadProgressLayout'");
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", ProgressBar.class);
    target.downloadProgressStatus = Utils.findRequiredViewAsType(source, R.id.download_progress_status, "field 'downloadProgressStatus'", TextView.class);
    // The cancel button has no field on the fragment; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.download_progress_cancel, "method 'onDownloadProgressCancel'");
    downloadProgressCancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingStickerDetailFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerImage = null;
    target.stickerTitle = null;
    target.stickerDesc = null;
    target.stickerSize = null;
    target.stickerPreview = null;
    target.stickerDownload = null;
    target.downloadProgressLayout = null;
    target.downloadProgress = null;
    target.downloadProgressStatus = null;

    stickerDownloadView.setOnClickListener(null);
    stickerDownloadView = null;
    downloadProgressCancelView.setOnClickListener(null);
    downloadProgressCancelView = null;
  }
}
