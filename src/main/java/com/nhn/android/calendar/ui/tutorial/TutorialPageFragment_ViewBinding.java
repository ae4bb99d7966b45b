/*
 * Wires TutorialPageFragment's bound fields to an inflated view tree. It finds tutorial_image as
 * an ImageView, failing if the view is absent or of another type, and reads
 * tutorial_bottom_layout_height in pixels into bottomLayout. unbind clears only the image
 * reference, since the dimension is a plain int, and drops the target so that a second unbind
 * throws IllegalStateException.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TutorialPageFragment_ViewBinding implements Unbinder {
  private TutorialPageFragment target;

  @UiThread
  public TutorialPageFragment_ViewBinding(TutorialPageFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'image'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.bottomLayout = res.getDimensionPixelSize(R.dimen.tutorial_bottom_layout_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
