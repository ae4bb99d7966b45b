/*
 * Wires Hilt injection into a Fragment. On attach it builds one ContextWrapper around the host
 * context and injects members once. getContext and the layout inflater then hand out that wrapper,
 * so views and lookups see the fragment's component. The FragmentComponentManager is created
 * lazily under a lock, and reattaching to a different activity is rejected because the wrapper and
 * injected members are tied to the first host.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once on first attach and kept for the fragment's life; getContext returns it instead of
   * the raw host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host;
   * getContext uses it to decide whether to return null once the fragment is detached.
   */
  private boolean fixedContextEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  Hilt_BaseFragment() {
    super();
  }

  Hilt_BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True only when a wrapper from an earlier attach exists and its activity is not the one now
    // being attached, for example when the fragment instance outlives its first activity.
    boolean fragmentContextWillDifferFromHiltParentContext = (contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper)
            != activity);
    // Throws IllegalStateException in that case, before any wrapper or injection work.
    Preconditions.checkState(
        fragmentContextWillDifferFromHiltParentContext == false,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixedContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment is detached (super context is null) and the flag is false, returns null as
    // a plain Fragment would; otherwise it returns the wrapper.
    if (super.getContext() == null && !fixedContextEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around its own context, so views inflated by this
    // fragment can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager. Override this method if you need a custom implementation
   * of the FragmentComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so running both attach callbacks injects only once.
      injected = true;
      ((BaseFragment_GeneratedInjector) generatedComponent()).injectBaseFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }
}
