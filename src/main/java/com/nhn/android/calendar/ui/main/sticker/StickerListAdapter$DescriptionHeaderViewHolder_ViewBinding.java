/*
 * Wires a DescriptionHeaderViewHolder to its layout. The constructor looks up the required
 * sticker_description TextView in the source view and stores it in the holder, and unbind clears
 * that reference.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerListAdapter$DescriptionHeaderViewHolder_ViewBinding implements Unbinder {
  private StickerListAdapter.DescriptionHeaderViewHolder target;

  @UiThread
  public StickerListAdapter$DescriptionHeaderViewHolder_ViewBinding(StickerListAdapter.DescriptionHeaderViewHolder target, View source) {
    this.target = target;

    target.stickerDescription = Utils.findRequiredViewAsType(source, R.id.sticker_description, "field 'stickerDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerListAdapter.DescriptionHeaderViewHolder target = this.target;
    // Once target is null, a second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerDescription = null;
  }
}
