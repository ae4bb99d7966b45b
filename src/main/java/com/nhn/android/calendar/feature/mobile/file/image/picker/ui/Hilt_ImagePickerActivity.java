/*
 * Injects ImagePickerActivity's dependencies through the generated Hilt component. The constructor
 * registers a listener so injection runs once a context is available, and inject() may also be
 * called directly. The isInjected flag makes only the first call do the work.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImagePickerActivity extends BaseActivity {
    private boolean isInjected = false;

    Hilt_ImagePickerActivity() {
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
        if (!isInjected) {
            // The flag is set before injecting, so a repeated call from the listener or elsewhere
            // returns at once.
            isInjected = true;
            // The activity itself holds the generated component, which is cast to this activity's
            // injector interface.
            ImagePickerActivity_GeneratedInjector generatedInjector = ((ImagePickerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            generatedInjector.injectImagePickerActivity((ImagePickerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
