/*
 * Base class that does Hilt field injection for AuthFailResultView. The constructor registers a
 * listener, and that listener calls inject once the activity has a context. The injected2 flag
 * limits injection to one run, even if inject is called again, for example through BaseActivity.
 */
package com.nhn.android.calendar.common.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AuthFailResultView extends BaseActivity {
  private boolean injected2 = false;

  Hilt_AuthFailResultView() {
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
    if (injected2) {
      return;
    }
    // The flag is set before the injector runs, so any repeated or re-entrant call returns early.
    injected2 = true;
    ((AuthFailResultView_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAuthFailResultView((AuthFailResultView) UnsafeCasts.unsafeCast(this));
  }
}
