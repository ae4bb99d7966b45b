/*
 * Lets MonthViewFragment take Hilt injection by wrapping its context and injecting fields on
 * attach. The first onAttach creates the context wrapper and then calls injectMembers, which runs
 * the component's injector at most once because of the injected flag. getContext and
 * onGetLayoutInflater both hand out contexts wrapped by FragmentComponentManager.
 */
package com.nhn.android.calendar.feature.main.month.ui;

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

public abstract class Hilt_MonthViewFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean contextFixApplied;
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectMembers();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = false;
        // Attaching again to an activity other than the one behind the existing wrapper fails the
        // state check, since the wrapper and injected fields stay tied to the first activity.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        }

        Preconditions.checkState(
                sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();
        this.injectMembers();
    }

    private void ensureContextWrapper() {
        // The wrapper and contextFixApplied are set only on the first call; later calls keep those
        // first values.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // Returns null only while the base context is null and contextFixApplied is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            MonthViewFragment_GeneratedInjector injector = (MonthViewFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectFragment((MonthViewFragment)UnsafeCasts.unsafeCast(this));
        }

    }
}
