/*
 * Wires the lock fragment's three views to its fields and its two clickable views to its click
 * handlers, then undoes that on unbind. The constructor looks each view up by id in the given root
 * view. The description strings name the field and method for error reporting. The click listeners
 * debounce, so rapid repeated taps do not run a handler twice. The two clickable views are also
 * kept here because unbind clears the fragment's fields but still has to detach their listeners.
 */
package com.nhn.android.calendar.ui.setting.passwordlock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

public class SettingPasswordLockFragment_ViewBinding implements Unbinder {
  private SettingPasswordLockFragment target;

  private View passwordLockView;

  private View passwordChangeView;

  @UiThread
  public SettingPasswordLockFragment_ViewBinding(final SettingPasswordLockFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_password_lock, "field 'passwordLock' and method 'onPasswordLockClicked'");
    target.passwordLock = Utils.castView(view, R.id.setting_password_lock, "field 'passwordLock'", TintSwitchCompat.class);
    passwordLockView = view;
    // The listener calls the handler on the captured target, so it must be detached in unbind to
    // drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordLockClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_change, "field 'passwordChange' and method 'onPasswordChangeClicked'");
    target.passwordChange = Utils.castView(view, R.id.password_change, "field 'passwordChange'", TextView.class);
    passwordChangeView = view;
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
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordLock = null;
    target.passwordChange = null;
    target.passwordChangeDes = null;

    passwordLockView.setOnClickListener(null);
    passwordLockView = null;
    passwordChangeView.setOnClickListener(null);
    passwordChangeView = null;
  }
}
