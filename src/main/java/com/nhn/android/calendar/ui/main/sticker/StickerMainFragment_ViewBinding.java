/*
 * Assigns the fragment's two annotated view fields by id from a root view, and clears them again
 * on unbind. The constructor uses the required-view lookup, so it fails if either view is missing
 * or has another type.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerMainFragment_ViewBinding implements Unbinder {
  private StickerMainFragment target;

  @UiThread
  public StickerMainFragment_ViewBinding(StickerMainFragment target, View source) {
    this.target = target;

    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.sticker_category_recycler_view, "field 'categoryRecyclerView'", RecyclerView.class);
    target.stickerViewPager = Utils.findRequiredViewAsType(source, R.id.sticker_view_pager, "field 'stickerViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerMainFragment target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.categoryRecyclerView = null;
    target.stickerViewPager = null;
  }
}
