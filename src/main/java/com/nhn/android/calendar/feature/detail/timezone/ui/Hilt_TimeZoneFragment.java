/*
 * Injects Hilt fragment-component members into a TimeZoneFragment when it attaches, and hands out
 * a context wrapper tied to the fragment. Both onAttach overloads create the wrapper on first use
 * and then call injectMembers, which runs the injector once per instance. getContext and
 * onGetLayoutInflater expose wrapped contexts, so lookups and inflated views reach the fragment's
 * component. The cached wrapper, the get-context-fix flag and the injected flag are shared across
 * these calls.
 */
package com.nhn.android.calendar.feature.detail.timezone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimeZoneFragment extends ScheduleDetailBaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectMembers();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;

        // A null wrapper means this is the first attach. Otherwise the stored wrapper's activity
        // must be the one now passed in, so attaching to a different activity fails the check with
        // IllegalStateException.
        final boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        // The wrapper and the flag are computed only on the first call, from the base fragment's
        // context; later calls reuse both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the base context is null and the fix is enabled, null is returned. With the fix
        // disabled, the method falls through to the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around the base inflater, so inflated views get a
        // context that resolves to this fragment.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    protected void injectMembers() {
        if (injected) {
            return;
        }

        // The flag is set before the lookup, so a later attach does not inject again even if this
        // one threw.
        injected = true;
        TimeZoneFragment_GeneratedInjector injector = ((TimeZoneFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
        injector.injectTimeZoneFragment((TimeZoneFragment) UnsafeCasts.unsafeCast(this));
    }
}
