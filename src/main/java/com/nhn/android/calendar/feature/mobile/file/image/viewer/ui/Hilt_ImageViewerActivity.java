/*
 * Base class for the image viewer activity that performs Hilt field injection once, when the
 * activity's context first becomes available. The constructor registers a context listener whose
 * callback calls inject(). inject() gets the injector from this activity's component holder and
 * hands it this instance, cast to ImageViewerActivity.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageViewerActivity extends BaseActivity {

    /**
     * Set on the first inject() call, so a repeated callback or a direct call injects nothing a
     * second time.
     */
    private boolean injected32 = false;

    Hilt_ImageViewerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ImageViewerActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected32) {
            injected32 = true;
            ((ImageViewerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity(((ImageViewerActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
