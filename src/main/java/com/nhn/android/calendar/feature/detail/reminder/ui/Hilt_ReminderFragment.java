/*
 * Base fragment for ReminderFragment that runs Hilt field injection when the fragment is attached
 * and gives out contexts tied to the fragment's component. Both onAttach overloads build the
 * wrapping context and then inject members. A guard makes injection happen at most once per
 * instance. getContext and onGetLayoutInflater both return contexts wrapped through
 * FragmentComponentManager, so code using them can reach the fragment component. Subclasses must
 * be ReminderFragment, because injectMembers casts this to that type.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui;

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

public abstract class Hilt_ReminderFragment extends ScheduleDetailBaseFragment {
    /**
     * Wrapper around the host context, created on first need and kept while the field is non-null.
     */
    private ContextWrapper componentContext;

    private boolean contextFixEnabled;

    /**
     * Whether the Hilt members have been injected yet.
     */
    private boolean injected11 = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is still null. A later attach with a
        // different activity fails, which catches a fragment instance reused across hosts.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper before injection so the component lookup has a context to work from.
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // The flag is read from the base context at the same moment the wrapper is made, and
            // getContext consults it afterwards.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless the flag is set;
        // this avoids wrapping a missing context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this fragment receive the wrapped
        // context instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectMembers() {
        // Repeated attaches reach this point, but only the first call injects.
        if (!injected11) {
            injected11 = true;
            ((ReminderFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (ReminderFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
