/*
 * Attaches a theme-settings fragment to its Hilt fragment component. On attach it builds one
 * component-aware wrapper around the host context, then injects the fragment's members through
 * ThemeSettingFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * component-aware contexts, so lookups made through the fragment or its inflated views resolve
 * against the same component.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui;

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

public abstract class Hilt_ThemeSettingFragment extends SettingBaseFragment {
    private ContextWrapper componentContext;
    private boolean contextFixApplied;
    /**
     * Set before the inject call; both onAttach overloads call injectMembers, so this flag keeps
     * injection to a single run per instance.
     */
    private boolean injected = false;

    @Override
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ThemeSettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ThemeSettingFragment) UnsafeCasts.unsafeCast(this));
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
        // A repeat attach is accepted only for the same activity the cached wrapper came from; any
        // other activity makes checkState throw IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Runs after super.onAttach, so super.getContext() is the host here; the wrapper is
            // built once and never reset in this class.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag holds whether the get-context fix is disabled; when it is not disabled and the
        // fragment is detached, null is returned instead of the cached wrapper.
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
