/*
 * Base class for the diary home activity that runs Hilt member injection once the activity's
 * Context is available. The constructor registers a context-available listener, and that listener
 * calls inject(). The injected flag makes any later inject() call do nothing.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiaryHomeActivity extends BaseActivity {
  /**
   * Set to true before injection runs, so only the first inject() call reaches the component.
   */
  private boolean injected = false;

  Hilt_DiaryHomeActivity() {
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
    // The casts are unchecked: this activity must be a GeneratedComponentManagerHolder whose
    // component is a DiaryHomeActivity_GeneratedInjector, or the call fails at runtime.
    if (!injected) {
      injected = true;
      ((DiaryHomeActivity_GeneratedInjector)(UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectActivity(UnsafeCasts.<DiaryHomeActivity>unsafeCast(this));
    }
  }
}
