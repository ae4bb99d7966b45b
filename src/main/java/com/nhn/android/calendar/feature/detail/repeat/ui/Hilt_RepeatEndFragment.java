/*
 * Base class that connects RepeatEndFragment to Hilt. On attach it wraps the host context in a
 * fragment component context and then injects members once through
 * RepeatEndFragment_GeneratedInjector. getContext and onGetLayoutInflater both hand out that
 * wrapper, so lookups and inflated views resolve against the fragment's component.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui;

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

public abstract class Hilt_RepeatEndFragment extends ScheduleDetailBaseFragment {
  private ContextWrapper componentContext;

  private boolean getContextFixEnabled;

  /**
   * Guards injectMembers so repeated attaches inject only once. It is set before the injection
   * call, so an injection that throws is not retried.
   */
  private boolean injected;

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
    // A fragment that already has a wrapper may only be re-attached to the same activity. A
    // different activity means the fragment outlived its host, and checkState throws with this
    // message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Must run after super.onAttach, because it wraps super.getContext() and that context is only
   * non-null once the fragment is attached.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the get-context fix is disabled for this context; getContext reads this
      // flag below.
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, super.getContext() is null. The flag can only be true once a
    // wrapper exists, so in that case this returns the earlier wrapper instead of null.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a component wrapper so views inflated for this fragment can
    // reach its injected bindings.
    return localInflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  protected void injectMembers() {
    // Skips injection when it has already happened, since both onAttach overloads call this
    // method.
    if (!injected) {
      injected = true;
      ((RepeatEndFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRepeatEndFragment((RepeatEndFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
