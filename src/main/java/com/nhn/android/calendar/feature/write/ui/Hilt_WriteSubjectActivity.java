/*
 * Base of WriteSubjectActivity, built on WriteActivity, that runs Hilt field injection once a
 * context is available. The constructor registers a context-available listener that calls inject.
 * Inject guards with a flag, so repeated calls inject only once.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WriteSubjectActivity
extends WriteActivity {
    /**
     * Set to true before injecting, so any later call to inject does nothing.
     */
    private boolean injected = false;

    Hilt_WriteSubjectActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                Hilt_WriteSubjectActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WriteSubjectActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WriteSubjectActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
