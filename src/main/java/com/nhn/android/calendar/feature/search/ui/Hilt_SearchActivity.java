/*
 * Injects SearchActivity's dependencies once, when a context first becomes available to the
 * activity. The constructor registers a listener whose callback calls inject(). A flag stops any
 * later call from injecting again. The component is reached by casting this activity to
 * GeneratedComponentManagerHolder and its component to SearchActivity_GeneratedInjector.
 */
package com.nhn.android.calendar.feature.search.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchActivity extends BaseActivity {
   private boolean injected = false;
   Hilt_SearchActivity() {
     _initHiltInternal();
   }
 
   private void _initHiltInternal() {
     this.addOnContextAvailableListener(new OnContextAvailableListener() {
       @Override
       public void onContextAvailable(Context context) {
         inject();
       }
     });
   }
 
   @Override
   protected void inject() {
    // The first call sets the flag and injects; any later call, from the listener or elsewhere,
    // returns without work.
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
    }
  }
}
