/*
 * Base class for CalendarListActivity that injects the activity once its context becomes
 * available. The constructor registers a context-available listener. inject asks the activity's
 * component for the CalendarListActivity_GeneratedInjector entry point and calls injectActivity on
 * this activity.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CalendarListActivity extends BaseActivity {
  /**
   * Guards inject so the first call performs injection and any later call, from the listener or
   * elsewhere, does nothing.
   */
  private boolean injected = false;

  Hilt_CalendarListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context because the component is reached through generatedComponent,
    // which the constructor does not call directly.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call that re-enters inject during injectActivity
      // also returns without injecting again.
      injected = true;
      ((CalendarListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivity(UnsafeCasts.<CalendarListActivity>unsafeCast(this));
    }
  }
}
