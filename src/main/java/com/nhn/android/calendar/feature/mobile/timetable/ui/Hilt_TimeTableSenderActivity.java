/*
 * Base activity that injects TimeTableSenderActivity's dependencies once a context becomes
 * available, by registering a listener in its constructor that calls inject. The injected flag
 * lets inject run at most once, even if it is also called from elsewhere.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TimeTableSenderActivity extends BaseActivity {
    private boolean injected;

    Hilt_TimeTableSenderActivity() {
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_TimeTableSenderActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag before injecting means any later call returns early, even if this
        // injection throws.
        this.injected = true;
        ((TimeTableSenderActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((TimeTableSenderActivity) UnsafeCasts.unsafeCast(this));
    }
}
