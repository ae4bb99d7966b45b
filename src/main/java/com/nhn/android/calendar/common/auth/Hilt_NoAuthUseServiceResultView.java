/*
 * Base class that does Hilt field injection for NoAuthUseServiceResultView. The constructor
 * registers a listener that calls inject when the activity's context becomes available. The
 * injected3 flag makes any later call a no-op. Injection goes through the generated component's
 * injectMembers method.
 */
package com.nhn.android.calendar.common.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NoAuthUseServiceResultView extends BaseActivity {
  private boolean injected3 = false;

  Hilt_NoAuthUseServiceResultView() {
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
    if (injected3) {
      return;
    }
    // Setting the flag before the injector runs means that any repeated or re-entrant call returns
    // early.
    injected3 = true;
    ((NoAuthUseServiceResultView_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((NoAuthUseServiceResultView) UnsafeCasts.unsafeCast(this));
  }
}
