/*
 * Binds the view holder's imageView to the required R.id.image view inside the item view. unbind
 * clears that field and drops the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.nhn.android.calendar.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class ColorGridFragment$ColorSelectedAdapter$ColorSelectedViewHolder_ViewBinding implements Unbinder {
  private ColorGridFragment.ColorSelectedAdapter.ColorSelectedViewHolder target;

  @UiThread
  public ColorGridFragment$ColorSelectedAdapter$ColorSelectedViewHolder_ViewBinding(ColorGridFragment.ColorSelectedAdapter.ColorSelectedViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorGridFragment.ColorSelectedAdapter.ColorSelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    target.imageView = null;
  }
}
