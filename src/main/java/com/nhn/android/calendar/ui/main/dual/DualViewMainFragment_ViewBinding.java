/*
 * Binds the fragment's todayButton field and routes its clicks to onTodayClicked through a
 * ButterKnife debouncing listener, which drops rapid repeat taps. unbind clears the field and the
 * listener, and it can succeed only once.
 */
package com.nhn.android.calendar.ui.main.dual;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DualViewMainFragment_ViewBinding implements Unbinder {
  private DualViewMainFragment target;

  private View todayButtonView;

  @UiThread
  public DualViewMainFragment_ViewBinding(final DualViewMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if today_button is missing from source, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.today_button, "field 'todayButton' and method 'onTodayClicked'");
    target.todayButton = Utils.findRequiredViewAsType(view, R.id.today_button, "field 'todayButton'", ImageView.class);
    todayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTodayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DualViewMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the null check above.
    this.target = null;

    target.todayButton = null;

    todayButtonView.setOnClickListener(null);
    todayButtonView = null;
  }
}
