/*
 * Base class for DiaryDetailActivity that performs dependency injection when the activity's
 * context becomes available. The constructor registers a listener, and the listener calls inject.
 * inject casts the activity to a component holder, takes its component as
 * DiaryDetailActivity_GeneratedInjector and injects the activity's fields. A flag ensures that
 * happens at most once per instance.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiaryDetailActivity extends BaseActivity {
  /**
   * Guards against double injection: inject is protected and may be reached again, and the flag
   * makes every call after the first a no-op.
   */
  private boolean injected = false;

  Hilt_DiaryDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to the context-available callback, because the component is not
    // available while the constructor is still running.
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
      // The flag is set before injecting, so a re-entrant call during injection does nothing. If
      // injection throws, it is still not retried.
      injected = true;
      ((DiaryDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDiaryDetailActivity((DiaryDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
