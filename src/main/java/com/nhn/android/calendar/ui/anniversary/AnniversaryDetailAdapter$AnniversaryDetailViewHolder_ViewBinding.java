/*
 * Fills the detail row holder's title and date TextViews by id from the row view, and clears both
 * on unbind.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class AnniversaryDetailAdapter$AnniversaryDetailViewHolder_ViewBinding implements Unbinder {
  private AnniversaryDetailAdapter.AnniversaryDetailViewHolder target;

  @UiThread
  public AnniversaryDetailAdapter$AnniversaryDetailViewHolder_ViewBinding(
      AnniversaryDetailAdapter.AnniversaryDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or does not refer to a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_detail_row_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_detail_row_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryDetailAdapter.AnniversaryDetailViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
  }
}
