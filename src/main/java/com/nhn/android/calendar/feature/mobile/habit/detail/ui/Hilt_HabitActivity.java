/*
 * Base for HabitActivity that starts Hilt member injection once the activity's context becomes
 * available, reaching the injector through the component the activity holds.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HabitActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_HabitActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Because this listener is registered in the constructor, injection runs as soon as the
    // context is available, and subclasses need not call inject themselves.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes inject idempotent, so a repeated callback or a direct call to this override
    // does not inject twice.
    if (!injected) {
      injected = true;
      ((HabitActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHabitActivity((HabitActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
