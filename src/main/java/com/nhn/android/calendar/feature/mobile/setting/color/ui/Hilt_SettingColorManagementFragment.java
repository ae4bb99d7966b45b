/*
 * Base for SettingColorManagementFragment that injects its members once on attach and routes its
 * context through a wrapper. Both onAttach overloads create the wrapper via ensureContextWrapper
 * before calling injectMembers. getContext returns that wrapper, and onGetLayoutInflater clones
 * the inflater onto a new wrapper so inflated views resolve against this fragment.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui;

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

public abstract class Hilt_SettingColorManagementFragment extends SettingBaseFragment {
  /**
   * Null until the first attach, then kept for the fragment's life.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is created. While it is false, getContext
   * returns null once the host context is gone.
   */
  private boolean contextFixEnabled;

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
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity. A wrapper from an earlier attach must resolve to
    // this same activity, or checkState throws with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created only once, so injectMembers and getContext always see the same wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag true, the wrapper is still returned after the host context is gone, and it is
    // created first if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so the second onAttach overload or a repeated attach does
    // not inject twice.
    injected = true;
    ((SettingColorManagementFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.<SettingColorManagementFragment>unsafeCast(this));
  }
}
