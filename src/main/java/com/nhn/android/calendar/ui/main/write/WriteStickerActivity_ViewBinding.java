/*
 * Binds the activity's toolbar container from a view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when the
 * view is absent or has another type. A second unbind throws because the target is already null.
 */
package com.nhn.android.calendar.ui.main.write;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WriteStickerActivity_ViewBinding implements Unbinder {
  private WriteStickerActivity target;

  @UiThread
  public WriteStickerActivity_ViewBinding(WriteStickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteStickerActivity_ViewBinding(WriteStickerActivity target, View source) {
    this.target = target;

    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.top_toolbar_right_left_layout, "field 'toolbarContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteStickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.toolbarContainer = null;
  }
}
