/*
 * Hooks CalendarListFragment into Hilt. On attach, it wraps the host context in a component-aware
 * ContextWrapper and then injects the fragment once. getContext and onGetLayoutInflater hand out
 * that wrapper, so views inflated by the fragment see its component. The cached componentContext
 * and the injected flag keep repeated attaches from re-wrapping or re-injecting.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui;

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

public abstract class Hilt_CalendarListFragment extends ScheduleDetailBaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  private boolean injected = false;

  @Override
  @CallSuper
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
    ContextWrapper wrapper = componentContext;
    // A second attach to a different activity fails here, because the cached wrapper would still
    // point at the old one. Attaching again to the same activity, or attaching with no wrapper
    // yet, passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper(   ) {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both fields are set only once, together, while no wrapper exists. getContext reads this
      // flag: when super.getContext() is null and the flag is false, it returns null instead of
      // the cached wrapper.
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

  // Injects the fragment's dependencies only once
  @Override
  protected void injectMembers(   ) {
    // The flag is set before the injection call, so both onAttach overloads and any later calls
    // inject at most once. An exception during injection still leaves the fragment marked as
    // injected.
    if (!injected) {
      injected = true;
      ((CalendarListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCalendarListFragment((CalendarListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
