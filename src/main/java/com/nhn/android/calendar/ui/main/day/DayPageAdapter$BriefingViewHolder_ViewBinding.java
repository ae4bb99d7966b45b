/*
 * Fills a BriefingViewHolder's image and message views and its pixel height from the item view
 * passed as source, and unbind releases the two view references again.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DayPageAdapter$BriefingViewHolder_ViewBinding implements Unbinder {
  private DayPageAdapter.BriefingViewHolder target;

  @UiThread
  public DayPageAdapter$BriefingViewHolder_ViewBinding(DayPageAdapter.BriefingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the message
    // names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.briefing_image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.briefing_message, "field 'message'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.height = res.getDimensionPixelSize(R.dimen.briefing_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayPageAdapter.BriefingViewHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; height is a plain int and keeps its value.
    target.image = null;
    target.message = null;
  }
}
