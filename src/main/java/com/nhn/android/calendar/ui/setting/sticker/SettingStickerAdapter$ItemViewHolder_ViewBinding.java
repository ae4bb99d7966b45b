/*
 * Binds a sticker row holder: seven view fields are looked up by id in the row, and click handlers
 * on the cancel, delete and download icons forward to the holder's methods. Each click listener
 * debounces repeated taps. The clickable views are also kept in this object, so unbind can detach
 * their listeners after it clears the holder's fields. unbind works once: it nulls the target
 * first, so a second call throws rather than touching cleared fields.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingStickerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SettingStickerAdapter.ItemViewHolder target;

  private View downloadCancelView;

  private View stickerDeleteView;

  private View downloadImageView;

  @UiThread
  public SettingStickerAdapter$ItemViewHolder_ViewBinding(
      final SettingStickerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The four display-only views are found and cast in one step, since they need no listener.
    target.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'", ImageView.class);
    target.stickerName = Utils.findRequiredViewAsType(source, R.id.sticker_name, "field 'stickerName'", TextView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", ProgressBar.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", ImageView.class);
    // For a clickable view the raw view is kept so its listener can be removed later, and it is
    // then cast for the holder field.
    view = Utils.findRequiredView(source, R.id.download_cancel, "field 'downloadCancel' and method 'onDownloadCancelClicked'");
    target.downloadCancel = Utils.castView(view, R.id.download_cancel, "field 'downloadCancel'", ImageView.class);
    downloadCancelView = view;
    // The listener captures the final target and calls its handler, so the reference lives until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_del, "field 'stickerDelete' and method 'onStickerDeleteClicked'");
    target.stickerDelete = Utils.castView(view, R.id.sticker_del, "field 'stickerDelete'", ImageView.class);
    stickerDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStickerDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_image, "field 'downloadImage' and method 'onDownloadClicked'");
    target.downloadImage = Utils.castView(view, R.id.download_image, "field 'downloadImage'", ImageView.class);
    downloadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingStickerAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice: target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerImage = null;
    target.stickerName = null;
    target.downloadProgress = null;
    target.moreImage = null;
    target.downloadCancel = null;
    target.stickerDelete = null;
    target.downloadImage = null;

    // Listeners are removed through the stored views, because the holder's fields were nulled
    // above.
    downloadCancelView.setOnClickListener(null);
    downloadCancelView = null;
    stickerDeleteView.setOnClickListener(null);
    stickerDeleteView = null;
    downloadImageView.setOnClickListener(null);
    downloadImageView = null;
  }
}
