/*
 * Injects the activity's members once its context becomes available. The constructor registers an
 * OnContextAvailableListener, and that listener calls inject, so fields are set before any code
 * that runs after the context exists.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingLegalNoticeActivity extends BaseActivity {
    private boolean injected;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    Hilt_SettingLegalNoticeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        injected = false;
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        // Later calls of the overridden inject, whether from the listener or elsewhere, are no-ops
        // once the flag is set.
        if (!injected) {
            injected = true;
            ((SettingLegalNoticeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SettingLegalNoticeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
