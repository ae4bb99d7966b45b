/*
 * Connects SettingPasswordLockFragment to its layout. It finds the lock ImageView, the
 * change-password TextView and its description by id, and fills the fragment's fields. Clicks on
 * the first two go to onPasswordLockClicked and onPasswordChangeClicked through debouncing
 * listeners. unbind clears the fields and listeners and throws if called twice.
 */
package com.nhn.android.calendar.ui.newsetting.passwordlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingPasswordLockFragment_ViewBinding implements Unbinder {
  private SettingPasswordLockFragment target;

  private View viewPasswordLock;

  /**
   * Held only so unbind can remove the click listener; the description view gets no listener and
   * is not kept.
   */
  private View viewPasswordChange;

  @UiThread
  public SettingPasswordLockFragment_ViewBinding(final SettingPasswordLockFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_password_lock, "field 'passwordLock' and method 'onPasswordLockClicked'");
    // castView fails with an error naming this field if the view with this id is not an ImageView.
    target.passwordLock = Utils.castView(view, R.id.setting_password_lock, "field 'passwordLock'", ImageView.class);
    viewPasswordLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordLockClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_change, "field 'passwordChange' and method 'onPasswordChangeClicked'");
    target.passwordChange = Utils.castView(view, R.id.password_change, "field 'passwordChange'", TextView.class);
    viewPasswordChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordChangeClicked();
      }
    });
    target.passwordChangeDes = Utils.findRequiredViewAsType(source, R.id.password_change_des, "field 'passwordChangeDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordLockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so any later call stops at the check
    // above.
    this.target = null;

    target.passwordLock = null;
    target.passwordChange = null;
    target.passwordChangeDes = null;

    viewPasswordLock.setOnClickListener(null);
    viewPasswordLock = null;
    viewPasswordChange.setOnClickListener(null);
    viewPasswordChange = null;
  }
}
