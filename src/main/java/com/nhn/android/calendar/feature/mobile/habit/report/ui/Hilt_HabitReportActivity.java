/*
 * Serves as the base class for HabitReportActivity and ties Hilt injection to the activity's
 * lifecycle. The constructor registers a listener that calls inject once a context becomes
 * available. The injected flag makes inject run its body at most once, so any later call does
 * nothing.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HabitReportActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_HabitReportActivity() {
    // Registering in the constructor puts the listener in place before the activity first receives
    // its context, which is the moment injection runs.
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
    if (!injected) {
      injected = true;
      ((HabitReportActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHabitReportActivity((HabitReportActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
