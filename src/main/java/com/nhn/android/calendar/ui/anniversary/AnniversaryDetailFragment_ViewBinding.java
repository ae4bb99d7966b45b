/*
 * Fills AnniversaryDetailFragment's recycler view, top row view and top padding from the
 * fragment's view. unbind clears the two view references once and throws if called again.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class AnniversaryDetailFragment_ViewBinding implements Unbinder {
  private AnniversaryDetailFragment target;

  @UiThread
  public AnniversaryDetailFragment_ViewBinding(AnniversaryDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_anniversary_view_list, "field 'recyclerView'", RecyclerView.class);
    // The top row is taken as a plain View, so any view type is accepted; only a missing id
    // throws.
    target.topItemView = Utils.findRequiredView(source, R.id.anniversary_view_list_row, "field 'topItemView'");
    // The padding is resolved as whole pixels from the resources of the view's context.
    target.topItemPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.anniversary_top_item_padding);;
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topItemView = null;
  }
}
