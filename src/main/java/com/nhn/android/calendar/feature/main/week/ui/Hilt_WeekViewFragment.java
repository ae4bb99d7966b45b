/*
 * Supplies the WeekViewFragment base with Hilt wiring. It wraps the host context in a component
 * context wrapper and hands that wrapper out from getContext and from a cloned layout inflater. It
 * then runs member injection once, on whichever onAttach overload is called. The wrapper is
 * created lazily and kept for the fragment's lifetime.
 */
package com.nhn.android.calendar.feature.main.week.ui;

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
import ho.d_2;
import ho.f_2;
import ho.i_2;

public abstract class Hilt_WeekViewFragment extends BaseFragment {

    /**
     * Created on first need from the host context and reused afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    private boolean hiltContextFlag;
    /**
     * Keeps injection from running more than once when both onAttach overloads fire.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject so that getContext already returns it during
        // injection.
        ensureComponentContext();
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper localContextWrapper = componentContext;
        // The condition passed to f_2.d holds when no wrapper exists yet or when the wrapper
        // belongs to the activity now attaching.
        f_2.d(localContextWrapper == null || FragmentComponentManager.findActivity(localContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix flag is off; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the component wrapper as their context.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((com.nhn.android.calendar.feature.main.week.ui.WeekViewFragment_GeneratedInjector) ((d_2) i_2.a(this)).generatedComponent()).injectWeekViewFragment((WeekViewFragment) i_2.a(this));
        }
    }
}
