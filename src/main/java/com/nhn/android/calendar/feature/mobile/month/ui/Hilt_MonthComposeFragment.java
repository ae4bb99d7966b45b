/*
 * Hilt base for MonthComposeFragment that injects the fragment's members on attach. It also hands
 * out a Hilt context wrapper from getContext and from the layout inflater. Both onAttach overloads
 * build the wrapper before injecting. The injected flag keeps a second attach from injecting
 * again.
 */
package com.nhn.android.calendar.feature.mobile.month.ui;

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

public abstract class Hilt_MonthComposeFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private boolean usesContextFix;

    @Override
    protected void injectMembers() {
        // The flag is set before inject runs, so repeated calls from either onAttach overload
        // inject only once per instance.
        if (!injected) {
            injected = true;
            ((MonthComposeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(
                        this
                    )).generatedComponent())
                .inject((MonthComposeFragment) UnsafeCasts.unsafeCast(this));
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
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A later attach must resolve to the same activity, because the wrapper is built once and
        // would keep pointing at the first context; a different activity fails the state check.
        Preconditions.checkState(
            contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        // The wrapper is built lazily on first need and reused after that, and the context-fix
        // flag is read from the same base context at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and usesContextFix false, this returns null as a detached fragment
        // would; otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a fresh wrapper so views inflated through it resolve against
        // this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
