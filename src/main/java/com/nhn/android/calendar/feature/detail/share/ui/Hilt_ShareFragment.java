/*
 * Base class that wires dependency injection into ShareFragment. On attach, it wraps the host
 * context in a component-aware ContextWrapper, then injects the fragment's members once through
 * ShareFragment_GeneratedInjector. Both getContext and the layout inflater expose that wrapper, so
 * views and lookups see the fragment's injection component.
 */
package com.nhn.android.calendar.feature.detail.share.ui;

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

public abstract class Hilt_ShareFragment extends ScheduleDetailBaseFragment {
  /**
   * Guards injectMembers so that injection runs only once, even when both onAttach overloads fire
   * for the same attach.
   */
  private boolean injected = false;

  private boolean contextFixed;

  private ContextWrapper componentContextWrapper;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // A fragment kept across a change of host activity would hold a wrapper bound to the old
    // activity, so attaching to a different activity fails here rather than injecting with stale
    // state.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt"
        + " Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When contextFixed is false, a detached fragment returns null like a plain fragment rather
    // than the cached wrapper. Before the first attach contextFixed is still false, so null is
    // returned then as well.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ShareFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectFragment((ShareFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
