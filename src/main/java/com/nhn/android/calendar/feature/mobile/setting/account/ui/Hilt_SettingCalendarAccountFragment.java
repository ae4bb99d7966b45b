/*
 * Hilt base class for SettingCalendarAccountFragment that, on attach, wraps the host context in a
 * Hilt component context and injects the fragment's fields once through the generated injector
 * interface. getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups and
 * inflated views reach the fragment's component. The three fields are shared state:
 * componentContext and fragmentContextFixed are set on the first attach and kept, and injected
 * stops a second injection.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui;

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

public abstract class Hilt_SettingCalendarAccountFragment extends SettingBaseFragment {
    private ContextWrapper componentContext;
    /**
     * Recorded when the wrapper is first built; decides whether getContext returns null once the
     * host context is gone.
     */
    private boolean fragmentContextFixed;
    /**
     * Guards injectMembers so fields are injected at most once even though both onAttach overloads
     * call it.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects reattaching to a different Activity: a stored wrapper must resolve to the same
        // activity, otherwise checkState throws with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        // Built only once; later attaches reuse the first wrapper rather than replacing it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null; when fragmentContextFixed is false null is
        // returned, and when it is true the stored wrapper is returned anyway.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper bound to this fragment so views it inflates see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectMembers() {
        // Sets the flag before casting this to the generated component holder and calling inject
        // on SettingCalendarAccountFragment_GeneratedInjector, so any later call skips injection.
        if (!this.injected) {
            this.injected = true;
            ((SettingCalendarAccountFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SettingCalendarAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
