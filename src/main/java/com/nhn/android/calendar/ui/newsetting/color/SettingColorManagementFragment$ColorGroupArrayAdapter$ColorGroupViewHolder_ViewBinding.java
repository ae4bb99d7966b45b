/*
 * Connects one color group row's views to its ColorGroupViewHolder. The constructor finds the
 * OvalView, the name TextView and the SwipeLayout inside the row, stores them in the holder's
 * fields, and attaches click listeners to the color_layout and color_delete views. unbind reverses
 * the same steps: it clears the holder fields and detaches both listeners. The target reference
 * also serves as the bound flag, because unbind nulls it first.
 */
package com.nhn.android.calendar.ui.newsetting.color;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.OvalView;

public class SettingColorManagementFragment$ColorGroupArrayAdapter$ColorGroupViewHolder_ViewBinding implements Unbinder {
  private SettingColorManagementFragment.ColorGroupArrayAdapter.ColorGroupViewHolder target;

  /**
   * Kept, like colorDeleteView, only so that unbind can later remove the listener attached to it.
   */
  private View colorLayoutView;

  private View colorDeleteView;

  @UiThread
  public SettingColorManagementFragment$ColorGroupArrayAdapter$ColorGroupViewHolder_ViewBinding(
      final SettingColorManagementFragment.ColorGroupArrayAdapter.ColorGroupViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", OvalView.class);
    target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    View view;
    // If the id is missing, the required lookup fails, and the quoted text in the error names the
    // method that the view was wired for.
    view = Utils.findRequiredView(source, R.id.color_layout, "method 'onItemClicked'");
    colorLayoutView = view;
    view.setOnClickListener(new ItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.color_delete, "method 'onDeleteClicked'");
    colorDeleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingColorManagementFragment.ColorGroupArrayAdapter.ColorGroupViewHolder target = this.target;
    // A second unbind finds target already null and throws, so it never runs on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.colorName = null;
    target.swipeLayout = null;

    colorLayoutView.setOnClickListener(null);
    colorLayoutView = null;
    colorDeleteView.setOnClickListener(null);
    colorDeleteView = null;
  }
}
