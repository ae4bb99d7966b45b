/*
 * Connects one color cell to its ColorSelectedViewHolder by finding the ImageView with the image
 * id inside the cell and storing it in the holder's imageView field. unbind clears that field and
 * nulls target first, so a second call throws IllegalStateException instead of running on a holder
 * that was already cleared.
 */
package com.nhn.android.calendar.ui.newsetting.color;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingColorSelectedFragment$ColorSelectedAdapter$ColorSelectedViewHolder_ViewBinding implements Unbinder {
  private SettingColorSelectedFragment.ColorSelectedAdapter.ColorSelectedViewHolder target;

  @UiThread
  public SettingColorSelectedFragment$ColorSelectedAdapter$ColorSelectedViewHolder_ViewBinding(
      SettingColorSelectedFragment.ColorSelectedAdapter.ColorSelectedViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingColorSelectedFragment.ColorSelectedAdapter.ColorSelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
