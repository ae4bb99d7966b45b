/*
 * Base for NotificationIntentActivity that owns a lazily built activity component manager and
 * injects the activity's fields once the context becomes available. It also routes view model
 * creation and saved-state handling through Hilt. Subclasses must call super.onCreate, which sets
 * up the SavedStateHandleHolder that onDestroy later clears.
 */
package com.nhn.android.calendar.core.mobile.noti;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationIntentActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Builds the manager at most once under double-checked locking; createComponentManager is the
     * hook that decides which manager is built.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Both constructors register the injection listener, so fields are filled whichever super
     * constructor a subclass uses.
     */
    Hilt_NotificationIntentActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_NotificationIntentActivity(int contentLayoutId) {
        super(contentLayoutId);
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

    /**
     * The flag is set before injecting, so a repeat call, or a retry after injectActivity throws,
     * does nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NotificationIntentActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hands the superclass factory to DefaultViewModelFactories as the delegate, so view model
     * creation goes through the factory it returns.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Runs only when the Application is a GeneratedComponentManager; otherwise the holder stays
     * null. A holder reported invalid gets fresh creation extras from this activity.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    /**
     * savedStateHandleHolder is null if initSavedStateHandleHolder never ran or skipped setup,
     * hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
