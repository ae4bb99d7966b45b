/*
 * Base for DiaryHomeActivity that performs Hilt member injection once. The constructor registers a
 * listener that calls inject when the context becomes available. inject then casts the activity to
 * its component holder and hands it to DiaryHomeActivity_GeneratedInjector.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiaryHomeActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_DiaryHomeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_DiaryHomeActivity.this.inject();
            }
        });
    }

    @Override // com.nhn.android.calendar.legacy.ui.base.BaseActivity
    protected void inject() {
        // The injected flag makes any repeat call, from the listener or elsewhere, return at once,
        // so members are injected only on the first call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DiaryHomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDiaryHomeActivity((DiaryHomeActivity) UnsafeCasts.unsafeCast(this));
    }
}
