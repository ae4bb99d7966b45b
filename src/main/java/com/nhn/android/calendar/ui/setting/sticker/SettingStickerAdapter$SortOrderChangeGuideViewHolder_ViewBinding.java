/*
 * Binds the sort-order guide holder's single view by id and clears it on unbind. That view has no
 * click handler, so no listener or extra view reference is kept here. unbind throws on a second
 * call because it nulls the target first.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingStickerAdapter$SortOrderChangeGuideViewHolder_ViewBinding implements Unbinder {
  private SettingStickerAdapter.SortOrderChangeGuideViewHolder target;

  @UiThread
  public SettingStickerAdapter$SortOrderChangeGuideViewHolder_ViewBinding(
      SettingStickerAdapter.SortOrderChangeGuideViewHolder target, View source) {
    this.target = target;

    target.guideText = Utils.findRequiredView(source, R.id.sort_order_change_guide, "field 'guideText'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingStickerAdapter.SortOrderChangeGuideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideText = null;
  }
}
