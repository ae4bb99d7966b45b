/*
 * Base class that gives DayViewFragment Hilt field injection and a Hilt-aware context, placed on
 * top of BaseDayViewFragment. Either onAttach overload creates, once, a ContextWrapper tied to
 * this fragment and then runs injectMembers, which the injected flag limits to one run per
 * instance. getContext returns that wrapper, and onGetLayoutInflater returns an inflater cloned
 * around a new one, so dependencies resolve from the fragment component.
 */
package com.nhn.android.calendar.feature.main.day.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DayViewFragment extends BaseDayViewFragment {
  private ContextWrapper contextWrapper;

  private boolean contextFixEnabled;

  /**
   * Set before the inject call, so later onAttach calls on the same instance, including the second
   * overload, do nothing. It is never reset.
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
    // Throws IllegalStateException if this instance already holds a wrapper for a different
    // activity, so a fragment attached to a new host fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores the result of isFragmentGetContextFixDisabled for the base context. getContext uses
      // it to decide whether a detached fragment yields null.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached with the flag false, this returns null like a plain fragment. Otherwise it
    // returns the wrapper, creating it on demand.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context wraps the original inflater, so views inflated through it can
    // reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected) {
      // Overrides injectMembers from the superclass chain, so on a DayViewFragment any superclass
      // call to injectMembers reaches this version. Injection then goes through the
      // DayViewFragment entry point, whose members injector also sets the BaseFragment settings
      // field.
      injected = true;
      ((DayViewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((DayViewFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
