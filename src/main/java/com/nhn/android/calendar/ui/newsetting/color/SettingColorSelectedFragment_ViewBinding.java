/*
 * Connects SettingColorSelectedFragment to its inflated view: it finds the recycler_view, the
 * color_name EditText and the delete_button, and reads color_grid_item_margin in whole pixels into
 * gridItemMargin. deleteButton is looked up without a type because its field is a plain View.
 * unbind clears the three view fields and leaves the int margin as it is. Nulling target first
 * makes a second unbind throw instead of running on views that were already cleared.
 */
package com.nhn.android.calendar.ui.newsetting.color;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingColorSelectedFragment_ViewBinding implements Unbinder {
  private SettingColorSelectedFragment target;

  @UiThread
  public SettingColorSelectedFragment_ViewBinding(SettingColorSelectedFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", EditText.class);
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    Context context = source.getContext();
    Resources res = context.getResources();
    target.gridItemMargin = res.getDimensionPixelSize(R.dimen.color_grid_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingColorSelectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.colorName = null;
    target.deleteButton = null;
  }
}
