/*
 * Wires the fragment's recyclerView and header fields and routes back-button clicks through a
 * debouncing listener to onBackClicked. It also reads the grid item margin in pixels. unbind
 * clears the views and the listener, and throws IllegalStateException if called twice.
 */
package com.nhn.android.calendar.ui.common;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class ColorGridFragment_ViewBinding implements Unbinder {
  private ColorGridFragment target;

  private View backButtonView;

  @UiThread
  public ColorGridFragment_ViewBinding(final ColorGridFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    // Kept so unbind can detach the click listener from the same view.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize turns the dimension into a whole pixel count.
    target.gridItemMargin = res.getDimensionPixelSize(R.dimen.color_grid_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header = null;

    // Removing the listener stops it from calling onBackClicked on a target that has been unbound.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
