/*
 * Base of WriteTimetableActivity, built on BaseActivity, that runs Hilt field injection once a
 * context is available. The constructor registers a context-available listener that calls inject.
 * Inject guards with a flag, so repeated calls reach injectWriteTimetableActivity only once.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WriteTimetableActivity
extends BaseActivity {
    /**
     * Set to true before injecting, so any later call to inject does nothing.
     */
    private boolean injected = false;

    Hilt_WriteTimetableActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                Hilt_WriteTimetableActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WriteTimetableActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWriteTimetableActivity((WriteTimetableActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
