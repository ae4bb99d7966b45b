/*
 * Injects the Hilt activity component's members into a StickerActivity once the activity has a
 * context. The constructor registers a listener, and that listener calls inject. The injected flag
 * makes inject run the injector at most once for each instance.
 */
package com.nhn.android.calendar.feature.detail.sticker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StickerActivity extends BaseActivity {

    /**
     * Guards inject so that a repeat call returns without injecting again.
     */
    private boolean injected = false;

    Hilt_StickerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Waiting until a context is available means the component lookup in inject only runs
        // after the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StickerActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected) {
            return;
        }

        // The flag is set before the lookup, so a lookup or cast that throws still leaves later
        // calls as no-ops.
        injected = true;
        // The casts require this object to implement GeneratedComponentManagerHolder and its
        // component to implement StickerActivity_GeneratedInjector; otherwise a ClassCastException
        // is thrown.
        StickerActivity_GeneratedInjector injector = ((StickerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());

        injector.injectStickerActivity((StickerActivity) UnsafeCasts.unsafeCast(this));
    }
}
