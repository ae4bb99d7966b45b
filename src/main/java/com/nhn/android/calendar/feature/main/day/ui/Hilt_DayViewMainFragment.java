/*
 * Base class that gives DayViewMainFragment Hilt field injection and a Hilt-aware context. Either
 * onAttach overload creates, once, a ContextWrapper tied to this fragment and then runs
 * injectMembers. The injected flag limits injection to one per instance. getContext returns that
 * wrapper, and onGetLayoutInflater returns an inflater cloned around a new one, so code and
 * inflated views can resolve dependencies from the fragment component.
 */
package com.nhn.android.calendar.feature.main.day.ui;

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

public abstract class Hilt_DayViewMainFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean contextFixEnabled;

  /**
   * Set before injecting, so the second onAttach overload or any later call skips injection. It is
   * never cleared, so a reattached instance keeps its first injected values.
   */
  private boolean injected = false;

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
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity,
    // meaning the same instance was attached to a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores the result of isFragmentGetContextFixDisabled for the base context. getContext
      // reads it to decide whether a missing base context yields null.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this reports null as a plain fragment would.
    // Otherwise it returns the cached wrapper, creating it first if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater, so views inflated from it get a context that reaches
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected) {
      // Overrides BaseFragment's injectMembers, so calls from superclass code land here. The casts
      // assume this instance is a component holder whose component implements
      // DayViewMainFragment_GeneratedInjector.
      injected = true;
      ((DayViewMainFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((DayViewMainFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
