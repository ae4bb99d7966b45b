/*
 * Base for AnniversaryRepeatFragment that wires Hilt injection into the fragment lifecycle. Both
 * onAttach overloads first let ScheduleDetailBaseFragment attach, then build a component-aware
 * context wrapper once and inject members once. getContext and onGetLayoutInflater hand out that
 * wrapper, so views and lookups made through the fragment resolve against its component. Injection
 * depends on the fragment being attached, because the wrapper is built from the superclass
 * context.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat;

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

public abstract class Hilt_AnniversaryRepeatFragment extends ScheduleDetailBaseFragment {
  /**
   * Created on first attach and kept for the fragment's life; the second onAttach overload also
   * reads it to detect re-attachment.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of the context-fix flag check taken when the wrapper is built.
   */
  private boolean contextFixApplied;

  /**
   * Guards injectMembers so repeated onAttach calls inject only once.
   */
  private boolean injected4 = false;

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
    // A second attach to a different activity fails here instead of reusing a wrapper bound to the
    // old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the superclass context is null, this returns null unless the flag check set
    // contextFixApplied, instead of handing out the kept wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views see the wrapped context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected4) {
      injected4 = true;
      ((AnniversaryRepeatFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
