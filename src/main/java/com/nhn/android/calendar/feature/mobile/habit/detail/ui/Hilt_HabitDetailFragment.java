/*
 * Base for HabitDetailFragment that injects its Hilt dependencies on attach and hands out a
 * context wrapped around the fragment's component. Both onAttach overloads build the wrapper first
 * and then inject. getContext and onGetLayoutInflater return wrapped contexts, so lookups and
 * inflated views reach the fragment's component.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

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

public abstract class Hilt_HabitDetailFragment extends BaseFragment {
  /**
   * Built on the first attach and kept afterwards, because ensureContextWrapper never replaces it
   * once set.
   */
  private ContextWrapper componentContext;

  /**
   * True when the get-context fix is disabled. getContext then keeps returning the wrapper even
   * after super.getContext() turns null on detach.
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
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeat attach must be to the same activity the wrapper was built for, otherwise checkState
    // throws, since the cached wrapper would still point at the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports no context, matching the base Fragment
    // behaviour instead of returning the cached wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so views inflated by this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    // Both onAttach overloads call this, so the flag limits injection to one run per instance.
    if (!injected) {
      injected = true;
      ((HabitDetailFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHabitDetailFragment((HabitDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
