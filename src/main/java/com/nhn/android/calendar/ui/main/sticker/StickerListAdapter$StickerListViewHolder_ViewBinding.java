/*
 * Binds a StickerListViewHolder to its layout. The constructor looks up three required views: the
 * thumbnail and check mark as ImageViews, and the name as a TextView. unbind nulls all three after
 * marking the binding as cleared.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerListAdapter$StickerListViewHolder_ViewBinding implements Unbinder {
  private StickerListAdapter.StickerListViewHolder target;

  @UiThread
  public StickerListAdapter$StickerListViewHolder_ViewBinding(StickerListAdapter.StickerListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // message names the field.
    target.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'", ImageView.class);
    target.stickerName = Utils.findRequiredViewAsType(source, R.id.sticker_name, "field 'stickerName'", TextView.class);
    target.stickerCheckImage = Utils.findRequiredViewAsType(source, R.id.sticker_check_image, "field 'stickerCheckImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerListAdapter.StickerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerImage = null;
    target.stickerName = null;
    target.stickerCheckImage = null;
  }
}
