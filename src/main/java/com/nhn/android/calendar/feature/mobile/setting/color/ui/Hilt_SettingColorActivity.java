/*
 * Base for SettingColorActivity that injects its members once. The constructor registers a
 * listener that calls inject when the activity's context becomes available. inject casts the
 * activity to its component holder to reach SettingColorActivity_GeneratedInjector and fill the
 * activity's members.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingColorActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SettingColorActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so any later call, from the listener or elsewhere, returns
    // early.
    injected = true;
    ((SettingColorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivity(UnsafeCasts.<SettingColorActivity>unsafeCast(this));
  }
}
