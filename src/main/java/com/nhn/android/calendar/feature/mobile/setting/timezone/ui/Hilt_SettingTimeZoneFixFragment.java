/*
 * Attaches the fixed-time-zone settings fragment to its Hilt fragment component. On attach it
 * builds one component-aware wrapper around the host context, then injects members through
 * SettingTimeZoneFixFragment_GeneratedInjector. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around a component wrapper, so views inflated for the
 * fragment resolve against the same component.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui;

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

public abstract class Hilt_SettingTimeZoneFixFragment extends SettingBaseFragment {
    private ContextWrapper componentContext;
    private boolean contextFixApplied;
    /**
     * Set before the inject call; both onAttach overloads call injectMembers, so this keeps
     * injection to one run per instance.
     */
    private boolean injected = false;

    @Override
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((SettingTimeZoneFixFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SettingTimeZoneFixFragment) UnsafeCasts.unsafeCast(this));
        }
    }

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
        ContextWrapper contextWrapper = this.componentContext;
        // A later attach must come from the same activity as the cached wrapper; a different one
        // makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Called only after super.onAttach, so super.getContext() is the host; the wrapper is
            // created once and kept.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag records whether the get-context fix is disabled; if it is not disabled and the
        // fragment has no host context, null is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
