package com.nhn.android.calendar.feature.mobile.todo.write.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TodoWriteActivity extends BaseActivity {

    Hilt_TodoWriteActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }
    
    private boolean injected62 = false;
    @Override
    protected void inject() {
        if (!injected62) {
            // The flag is set before injecting, so a re-entrant call during injection also returns
            // early.
            injected62 = true;
            ((TodoWriteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectTodoWriteActivity(
                            (TodoWriteActivity) UnsafeCasts.unsafeCast(this)
                    );
        }
    }
}
