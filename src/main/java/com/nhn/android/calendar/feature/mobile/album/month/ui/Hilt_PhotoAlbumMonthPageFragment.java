/*
 * Base fragment that connects PhotoAlbumMonthPageFragment to Hilt. On attach it wraps the host
 * context in a component-aware wrapper and then injects the fragment once through its component.
 * getContext and the layout inflater hand out that wrapper, so code using them sees the fragment's
 * component. The component manager is created lazily under a lock and cached. The default
 * view-model factory is replaced with Hilt's so that injected view models can be built.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PhotoAlbumMonthPageFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Guards injection so that it runs only once, even when both onAttach overloads run for one
     * attach or the fragment is attached again.
     */
    private boolean injected;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
     * host context is gone instead of returning null.
     */
    private boolean contextFixed;

    Hilt_PhotoAlbumMonthPageFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    Hilt_PhotoAlbumMonthPageFragment(
            int contentLayoutId
    ) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first attach; later attaches reuse it, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the injection call, so the injection body cannot run a second time for
            // this instance.
            this.injected = true;
            ((PhotoAlbumMonthPageFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment((PhotoAlbumMonthPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapping context, so views inflated for this fragment
        // resolve the fragment's component rather than only the activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ContextWrapper contextWrapper = this.contextWrapper;
        // With no wrapper yet this is the first attach and passes; otherwise the wrapper's
        // activity must be the very activity passed in, or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the fix flag is off;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field makes a manager created by one thread visible
        // to others, and the second check inside the lock keeps two threads from each creating
        // one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
