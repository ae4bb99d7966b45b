/*
 * Binds the developer options row's text view to the holder's title field and sends clicks on it,
 * through a debouncing listener, to onItemClicked. The view id comes from butterknife.R, matching
 * the holder's annotations. unbind clears the field and the listener, and can run only once.
 */
package com.nhn.android.calendar.ui.setting.developeroptions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingDeveloperOptionsFragment$DeveloperOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingDeveloperOptionsFragment.DeveloperOptionsAdapter.ViewHolder target;

  private View source;

  @UiThread
  public SettingDeveloperOptionsFragment$DeveloperOptionsAdapter$ViewHolder_ViewBinding(final SettingDeveloperOptionsFragment.DeveloperOptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text, "field 'title' and method 'onItemClicked'");
    target.title = Utils.castView(view, R.id.text, "field 'title'", TextView.class);
    // Keeps the clicked view so unbind can remove its listener.
    this.source = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDeveloperOptionsFragment.DeveloperOptionsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    this.source.setOnClickListener(null);
    this.source = null;
  }
}
