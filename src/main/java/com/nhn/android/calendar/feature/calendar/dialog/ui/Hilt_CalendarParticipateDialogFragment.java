/*
 * Base class for CalendarParticipateDialogFragment that injects its fields on attach and routes
 * the fragment's context, layout inflater and default ViewModel factory through a fragment
 * component. On the first onAttach the host context is wrapped once, the component manager is
 * built lazily, and inject runs once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out context wrappers bound to this fragment, so views inflated here
 * reach the same component. The manager is created with double-checked locking on
 * componentManagerLock.
 */
package com.nhn.android.calendar.feature.calendar.dialog.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.calendar.legacy.ui.dialog.ComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CalendarParticipateDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Filled from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
   * returning the wrapper even after super.getContext() has become null.
   */
  private boolean fragmentGetContextFixApplied;

  /**
   * volatile so the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, so this flag keeps the fields from being set
   * twice.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextInitialized();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A second attach is allowed only when the existing wrapper's activity is the same one; a
    // different activity makes checkState throw.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextInitialized();
    injectIfNeeded();
  }

  private void ensureContextInitialized() {
    // Only the first call builds the wrapper, so later attaches reuse the wrapper built around the
    // first context.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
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
   * Creates a new component manager that is stored in this object. Subclasses can override to
   * return a different component manager type or wrap the generated one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call made during injection does not
      // inject again.
      injected = true;
      ((CalendarParticipateDialogFragment_GeneratedInjector) generatedComponent())
          .inject((CalendarParticipateDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, and this returns null unless the flag is true;
    // otherwise the wrapper is returned, built on demand.
    if (super.getContext() == null && !fragmentGetContextFixApplied) {
      return null;
    }
    ensureContextInitialized();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to DefaultViewModelFactories, which picks the factory used for
    // ViewModels requested through this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the parent inflater into a wrapper bound to this fragment, so views inflated here see
    // the fragment's component through their context.
    LayoutInflater aboveInflater = super.onGetLayoutInflater(savedInstanceState);
    return aboveInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(aboveInflater, this));
  }
}
