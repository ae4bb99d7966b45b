/*
 * Injects QuickStickerActivity's fields once its context becomes available. The constructor
 * registers a listener, the listener calls inject(), and inject() casts the activity's component
 * to the activity injector entry point and hands it this activity.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickStickerActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_QuickStickerActivity() {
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
    // The flag turns repeat calls into no-ops, so fields are injected at most once per instance
    // even if inject() runs more than once.
    if (!injected) {
      injected = true;
      QuickStickerActivity_GeneratedInjector injector = ((QuickStickerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      QuickStickerActivity quickStickerActivity = (QuickStickerActivity) UnsafeCasts.unsafeCast(this);
      injector.injectQuickStickerActivity(quickStickerActivity);
    }
  }
}
