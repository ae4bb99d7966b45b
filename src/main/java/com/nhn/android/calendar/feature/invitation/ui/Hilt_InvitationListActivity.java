/*
 * Injects InvitationListActivity's dependencies once, as soon as the activity has a Context. The
 * constructor registers a listener that calls inject(). inject() casts the activity to its
 * component holder and passes the activity to the component's injector.
 */
package com.nhn.android.calendar.feature.invitation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_InvitationListActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_InvitationListActivity() {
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
    // The flag makes every later call to inject() a no-op, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((InvitationListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectInvitationListActivity((InvitationListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
