/*
 * Base for AIScheduleWriteActivity that sets up field injection. The constructor registers a
 * listener that calls inject once the activity's context becomes available. inject fetches the
 * component, casts it to AIScheduleWriteActivity_GeneratedInjector, and calls injectActivity on
 * this.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AIScheduleWriteActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AIScheduleWriteActivity() {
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
    // The flag makes injection happen at most once, whether inject is reached through the listener
    // or through any other call to this override.
    if (!injected) {
      injected = true;
      ((AIScheduleWriteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivity(((AIScheduleWriteActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
