/*
 * Gives the page fragment a Hilt component and injects its TimeViewPageFragment members on attach.
 * ensureContextWrapper must run before inject, so both onAttach overloads call them in that order.
 * getContext serves the component wrapper in place of the host context. onGetLayoutInflater wraps
 * a clone of the base inflater so inflated views share the component. A flag keeps injection to
 * one pass per instance.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.legacy.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimeViewPageFragment extends BaseFragment {
    /**
     * Stays fixed after creation; the Activity overload of onAttach fails its state check if a new
     * host activity differs from the one this wrapper was made for.
     */
    private ContextWrapper componentContext;
    private boolean contextFixed;
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and contextFixed false, null is returned instead of the kept
        // wrapper.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected void inject() {
        // Set before the injector call, so a repeated attach skips injection.
        if (!this.injected) {
            this.injected = true;
            ((TimeViewPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTimeViewPageFragment((TimeViewPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
