/*
 * Looks up the footer view of an EmptyFooterViewHolder and reads its height dimension in pixels;
 * unbind releases only the view reference and throws if called twice.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DayPageAdapter$EmptyFooterViewHolder_ViewBinding implements Unbinder {
  private DayPageAdapter.EmptyFooterViewHolder target;

  @UiThread
  public DayPageAdapter$EmptyFooterViewHolder_ViewBinding(DayPageAdapter.EmptyFooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.footer = Utils.findRequiredView(source, R.id.day_list_footer, "field 'footer'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // updateFooter applies this height whenever events exist.
    target.height = res.getDimensionPixelSize(R.dimen.day_footer_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayPageAdapter.EmptyFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
