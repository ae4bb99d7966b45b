/*
 * Fills a DisplayTimeViewHolder's resource fields from a Context: the unselected and selected text
 * colors and the check-mark drawable. The View-taking constructor only takes the view's context
 * and delegates to the Context one.
 */
package com.nhn.android.calendar.ui.newsetting.displaytime;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class SettingDisplayTimeViewFragment$DisplayTimeViewAdapter$DisplayTimeViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SettingDisplayTimeViewFragment$DisplayTimeViewAdapter$DisplayTimeViewHolder_ViewBinding(SettingDisplayTimeViewFragment.DisplayTimeViewAdapter.DisplayTimeViewHolder target,
      Context context) {
    // Colors are resolved once to packed ARGB ints, so the holder can hand them straight to its
    // label on every bind.
    target.unselectColor = ContextCompat.getColor(context, R.color.gray_7f);

    target.selectColor = ContextCompat.getColor(context, R.color.gray_24);

    target.check = ContextCompat.getDrawable(context, R.drawable.ic_ok);
  }

  @Deprecated
  @UiThread
  public SettingDisplayTimeViewFragment$DisplayTimeViewAdapter$DisplayTimeViewHolder_ViewBinding(SettingDisplayTimeViewFragment.DisplayTimeViewAdapter.DisplayTimeViewHolder target,
      View source) {
    this(target, source.getContext());
  }

  /**
   * Nothing to release: only resource values were assigned, and no views or listeners are held.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
