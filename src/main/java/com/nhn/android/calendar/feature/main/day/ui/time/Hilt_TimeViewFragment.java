/*
 * Attaches a Hilt component to the fragment: each onAttach first wraps the host context in a
 * component context, then injects the TimeViewFragment members. getContext returns that wrapper
 * rather than the raw host context. onGetLayoutInflater clones the base inflater onto its own
 * wrapper, so inflated views reach the same component. Injection happens at most once per instance
 * and needs the wrapper to exist, hence the order inside onAttach.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.feature.main.day.ui.BaseDayViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimeViewFragment extends BaseDayViewFragment {
    /**
     * Built once from the first non-null host context; the Activity overload of onAttach rejects a
     * later attach to a different activity.
     */
    private ContextWrapper componentContext;
    private boolean contextFixed;
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectMembers();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, callers get null unless contextFixed is true, in which
        // case the kept wrapper is still returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    protected void injectMembers() {
        // Both onAttach overloads may run for one attach; the flag limits injection to the first
        // call.
        if (!this.injected) {
            this.injected = true;
            ((TimeViewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTimeViewFragment((TimeViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
