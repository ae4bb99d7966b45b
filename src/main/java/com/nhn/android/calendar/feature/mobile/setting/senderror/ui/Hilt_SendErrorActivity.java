/*
 * Base class that injects SendErrorActivity once the activity has a Context. The constructor
 * registers a listener that calls inject(). inject() then gets a
 * SendErrorActivity_GeneratedInjector from the activity's component and injects this instance. The
 * instance must be both a GeneratedComponentManagerHolder and a SendErrorActivity for the casts to
 * succeed.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SendErrorActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_SendErrorActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SendErrorActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag makes later calls return early, so fields are injected at most once per
        // instance. It is set before injecting, so a failed injection is not retried.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SendErrorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SendErrorActivity) UnsafeCasts.unsafeCast(this));
    }
}
