package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * <p>Hilt base class for {@link TodoHomeActivity}; injects it once a context is available.</p>
 */
public abstract class Hilt_TodoHomeActivity extends BaseActivity {  private boolean injected = false;
  Hilt_TodoHomeActivity() {
    super();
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
    // Because the flag is set before injecting, injection happens at most once, even if inject is
    // called again after the listener has run.
    if (!injected) {
      injected = true;
      ((TodoHomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectTodoHomeActivity((TodoHomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
