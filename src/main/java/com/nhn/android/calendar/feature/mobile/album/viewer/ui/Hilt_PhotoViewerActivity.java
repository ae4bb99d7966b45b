/*
 * Injects the photo viewer activity's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject, and inject gets the activity component's
 * injector and hands it this activity.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhotoViewerActivity extends BaseActivity {
   private boolean injected = false;

   Hilt_PhotoViewerActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_PhotoViewerActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag makes any repeat call a no-op, so the fields are never injected twice.
      if (!this.injected) {
         this.injected = true;
         ((PhotoViewerActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((PhotoViewerActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
