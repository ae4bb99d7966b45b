/*
 * Base activity that connects HabitCalendarDetailActivity to Hilt. Both constructors register a
 * context-available listener that runs inject once. inject casts the lazily built activity
 * component to HabitCalendarDetailActivity_GeneratedInjector and injects the subclass. When the
 * application is a Hilt component manager, onCreate takes the component manager's
 * SavedStateHandleHolder, and onDestroy clears it. generatedComponent, inject and the holder setup
 * all share the same component manager.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HabitCalendarDetailActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless onCreate finds a Hilt application, which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Declared volatile so that the unlocked first read in componentManager sees a fully built
     * instance set by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject a no-op after the first successful call.
     */
    private boolean injected = false;

    Hilt_HabitCalendarDetailActivity() {
        _initHiltInternal();
    }

    Hilt_HabitCalendarDetailActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs when the context becomes available, which ComponentActivity signals
        // during its onCreate, so injected fields are set before the subclass's own onCreate body
        // runs.
        addOnContextAvailableListener(new OnContextAvailableListener() { // from class: com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.Hilt_HabitCalendarDetailActivity.1
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_HabitCalendarDetailActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only an invalid holder gets the default creation extras; a valid holder keeps what
            // it already has.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector runs, so a reentrant call to inject returns early
        // instead of injecting again.
        this.injected = true;
        ((HabitCalendarDetailActivity_GeneratedInjector) generatedComponent()).injectHabitCalendarDetailActivity((HabitCalendarDetailActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Activity
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
