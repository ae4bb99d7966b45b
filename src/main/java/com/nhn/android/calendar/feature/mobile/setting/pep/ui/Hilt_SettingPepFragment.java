/*
 * Ties dependency injection to SettingPepFragment's lifecycle. Either onAttach overload builds a
 * component-aware ContextWrapper once and then runs member injection, which is guarded to run at
 * most once per instance. getContext returns that wrapper and onGetLayoutInflater clones the
 * inflater into one, so lookups from this fragment reach its component.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be used as a fragment. Calls through to the
 * standard fragment lifecycle methods and injects the initial dependencies.
 */
public abstract class Hilt_SettingPepFragment extends SettingBaseFragment {
  /**
   * Set once by ensureContextWrapper and reused by getContext afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; getContext uses it to decide whether to
   * return null when there is no host context.
   */
  private boolean contextFixApplied;

  /**
   * Guards injectMembers so a repeated onAttach does not inject a second time.
   */
  private boolean injected49 = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects attaching to a different activity, because the wrapper already built still refers to
    // the first one.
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
    // With no host context this returns null, unless the stored flag is set, in which case it
    // falls through to the wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapper and so resolve the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected49) {
      injected49 = true;
      ((SettingPepFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingPepFragment(((SettingPepFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
