/*
 * Base fragment that gives TimetableFragment a wrapped context and injects its dependencies when
 * it attaches. Both onAttach overloads create the wrapper on first use and then inject; getContext
 * and onGetLayoutInflater hand out wrapped contexts, and the injected flag limits injection to one
 * run per instance.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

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

public abstract class Hilt_TimetableFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is first made; while false, getContext returns null whenever the
     * fragment has no base context.
     */
    private boolean contextFixed;
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an earlier attach left a wrapper tied to a different activity, so a fragment
        // reattached to a new activity is rejected instead of keeping the old wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        // Creates the wrapper and reads contextFixed only on the first call; later calls leave
        // both unchanged even if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views it inflates get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void injectMembers() {
        if (this.injected) {
            return;
        }
        // Setting the flag before injecting means a repeated attach returns early, even if this
        // injection throws.
        this.injected = true;
        ((TimetableFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((TimetableFragment) UnsafeCasts.unsafeCast(this));
    }
}
