/*
 * Connects SettingColorManagementFragment to its inflated view: it finds the recycler_view and
 * reads the color_grid_item_margin dimension as whole pixels into gridItemMargin. unbind clears
 * only recyclerView, because the margin is a plain int that holds no view reference. A second
 * unbind throws, because target is already null.
 */
package com.nhn.android.calendar.ui.newsetting.color;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingColorManagementFragment_ViewBinding implements Unbinder {
  private SettingColorManagementFragment target;

  @UiThread
  public SettingColorManagementFragment_ViewBinding(SettingColorManagementFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension into a whole pixel count for the current
    // display density.
    target.gridItemMargin = res.getDimensionPixelSize(R.dimen.color_grid_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingColorManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
