/*
 * Base class that injects ScheduleDetailActivity's dependencies once a context is available, by
 * registering a listener in the constructor that calls inject.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScheduleDetailActivity extends BaseActivity  {
  private boolean injected5 = false;

  Hilt_ScheduleDetailActivity() {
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
    // The flag is set before injecting, so any later call to inject, from the listener or
    // elsewhere, leaves the already injected fields alone.
    if (!injected5) {
      injected5 = true;
      ((ScheduleDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((ScheduleDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
