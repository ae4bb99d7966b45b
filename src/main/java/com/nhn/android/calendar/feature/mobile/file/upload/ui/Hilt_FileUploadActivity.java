/*
 * Base for FileUploadActivity that runs Hilt member injection once the activity's context becomes
 * available. The constructor registers a listener, and that listener calls inject, which passes
 * this activity to the injector interface taken from the component holder.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FileUploadActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_FileUploadActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FileUploadActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag makes inject run only once, so a repeated listener call or a call from
        // a subclass does nothing.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FileUploadActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFileUploadActivity((FileUploadActivity) UnsafeCasts.unsafeCast(this));
    }
}
