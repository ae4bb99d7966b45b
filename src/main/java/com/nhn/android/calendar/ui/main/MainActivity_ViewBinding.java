/*
 * ButterKnife binding for MainActivity: the constructor finds the dim_background view under the
 * given root, the window's decor view by default, and assigns it to the activity field; unbind
 * clears the field and drops the activity reference.
 */
package com.nhn.android.calendar.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.quick.QuickDimView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.dimBackground = Utils.findRequiredViewAsType(
        source, R.id.dim_background, "field 'dimBackground'", QuickDimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind finds the reference already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.dimBackground = null;
  }
}
