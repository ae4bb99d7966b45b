/*
 * Binds an EmptyFooterViewHolder to its layout. The constructor fetches the required empty_footer
 * view and reads the footer height from the dimension resources, and unbind drops the view
 * reference.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerListAdapter$EmptyFooterViewHolder_ViewBinding implements Unbinder {
  private StickerListAdapter.EmptyFooterViewHolder target;

  @UiThread
  public StickerListAdapter$EmptyFooterViewHolder_ViewBinding(StickerListAdapter.EmptyFooterViewHolder target, View source) {
    this.target = target;

    target.emptyFooterView = Utils.findRequiredView(source, R.id.empty_footer, "field 'emptyFooterView'");

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize turns the dimension into a whole pixel count, which adjustHeight
    // passes directly to ViewUtils.setSize as the footer height.
    target.emptyFooterHeight = res.getDimensionPixelSize(R.dimen.sticker_list_empty_footer_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerListAdapter.EmptyFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw instead of touching the holder
    // again.
    this.target = null;

    target.emptyFooterView = null;
  }
}
