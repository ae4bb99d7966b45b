/*
 * Base class for NaverFriendsActivity that runs Hilt field injection once the Activity's Context
 * is available. It does this by taking the Activity's component and calling
 * NaverFriendsActivity_GeneratedInjector.injectActivity on it.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NaverFriendsActivity extends InAppBrowserActivity {
  private boolean injected = false;

  Hilt_NaverFriendsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is already in place when the context-available
    // callback fires during Activity creation.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes every call after the first do nothing. The cast assumes this Activity is a
    // GeneratedComponentManagerHolder whose component implements
    // NaverFriendsActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((NaverFriendsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
