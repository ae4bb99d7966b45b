/*
 * Base class for SettingActivity that runs Hilt member injection once. Injection is triggered from
 * the context-available callback registered in the constructor. inject casts the activity to its
 * generated component and passes it to SettingActivity_GeneratedInjector.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SettingActivity() {
    super();
    _initHiltInternal();
  }

  // Injects the activity as soon as a context is available.
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns later calls into no-ops, so members are injected at most once per activity
    // instance.
    if (!injected) {
      injected = true;
      SettingActivity_GeneratedInjector thisGeneratedInjector = ((SettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      SettingActivity thisActivity = (SettingActivity) UnsafeCasts.unsafeCast(this);
      thisGeneratedInjector.inject(thisActivity);
    }
  }
}
