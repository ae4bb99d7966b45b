/*
 * Base class that connects RepeatFragment to Hilt. Attaching wraps the host context in a fragment
 * component wrapper and then injects fields once through RepeatFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater return that wrapper, so views and lookups inside the fragment
 * resolve against its component.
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

public abstract class Hilt_RepeatFragment extends ScheduleDetailBaseFragment {
  private ContextWrapper componentContext;

  private boolean getContextFixEnabled;

  /**
   * Ensures a single injection even though both onAttach overloads call injectMembers. It is set
   * before the call, so a throwing injection is not repeated.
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
    // A second attach is allowed only to the same activity; attaching to another one means the
    // fragment was retained across hosts, and checkState fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Depends on super.onAttach having run first, since the wrapper is built around
   * super.getContext(), which is null until the fragment is attached.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores whether the get-context fix is disabled, as reported for this context; getContext
      // consults the stored value.
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null base context normally yields null. The flag is only ever set after a wrapper exists,
    // so when it is true, the earlier wrapper is returned instead.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so child views inflated here see the
    // fragment's bindings.
    return localInflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((RepeatFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRepeatFragment((RepeatFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
