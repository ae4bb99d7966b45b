/*
 * Wraps the fragment's context in a Hilt component context and injects the fragment's members once
 * it is attached. Both onAttach overloads build the wrapper lazily and then call injectMembers,
 * whose injected flag limits injection to one pass per instance. getContext hands out that same
 * wrapper instead of the host context. onGetLayoutInflater clones the inflater onto a wrapper, so
 * views the fragment inflates resolve through the same component.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingDevicePhotoLinkFragment extends SettingBaseFragment {
    /**
     * Built on first attach and then kept for the fragment's lifetime; the Activity overload of
     * onAttach compares later activities against it.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled; while false, getContext
     * returns null once the host context is gone, and while true it keeps returning the wrapper.
     */
    private boolean contextFixApplied;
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
        // Rejects re-attachment to a different activity, because the kept wrapper still points at
        // the first activity's component.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Reads super.getContext() because this class's own getContext returns the wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectMembers() {
        if (!injected) {
            // The flag is set before injecting because both onAttach overloads call this method,
            // so any later call does nothing.
            injected = true;
            ((SettingDevicePhotoLinkFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((SettingDevicePhotoLinkFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
