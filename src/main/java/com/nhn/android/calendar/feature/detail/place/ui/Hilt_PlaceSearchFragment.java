/*
 * Serves as the base of PlaceSearchFragment. It injects the fragment's members from its Hilt
 * component on attach. It also wraps the context and layout inflater so that lookups from them
 * resolve through that component. Both onAttach overloads create the wrapper once and then call
 * injectMembers, and the injected flag limits injection to a single run. getContext returns the
 * wrapper rather than the raw host context.
 */
package com.nhn.android.calendar.feature.detail.place.ui;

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

public abstract class Hilt_PlaceSearchFragment extends ScheduleDetailBaseFragment {
  /**
   * Null until the first attach. After that it keeps the component-backed context for the
   * fragment's lifetime.
   */
  private ContextWrapper componentContextWrapper;

  /**
   * Holds whether the getContext fix is disabled. getContext reads it to decide whether to return
   * null after detach.
   */
  private boolean fragmentContextFixApplied;

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // The wrapper is tied to the first activity. Attaching to a different activity would leave
    // injected state bound to the old one, so this throws instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    // Built only once. Later attaches reuse the wrapper from the first one.
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the getContext fix is disabled.
    if (super.getContext() == null && !fragmentContextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper, so views it inflates see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    // AndroidX's onAttach(Context) also calls onAttach(Activity), so both overloads reach here.
    // The flag stops a second injection.
    if (!injected) {
      injected = true;
      ((PlaceSearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
