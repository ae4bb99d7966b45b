/*
 * Base class for FABDialogFragment that connects Hilt to the dialog's lifecycle. On attach it
 * wraps the context in a Hilt context wrapper and injects fields once through the fragment
 * component. That component is built lazily and shared through double-checked locking. getContext,
 * the layout inflater and the default view model factory all go through Hilt, so views and view
 * models created here can reach the fragment's component.
 */
package com.nhn.android.calendar.feature.main.fab.ui;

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

/**
 * A fragment that supports Hilt injection.
 */
public abstract class Hilt_FABDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
  /** Cached {@link ContextWrapper} for Hilt. */
  private ContextWrapper componentContext;

  /** Whether the fragment getContext fix is disabled. */
  private boolean contextFixApplied;

  /** Cached subcomponent manager for componentManager();. */
  private volatile FragmentComponentManager fragmentComponentManager;

  /** A lock for componentManager. */
  private final Object componentManagerLock = new Object();

  /** A boolean to store whether {@link #inject} was called for injection. */
  private boolean injected = false;

  /**
   * Both onAttach overloads can run for one attach. ensureComponentContext and the injected flag
   * make the second call do nothing more.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, it must belong to the activity now attaching, so a fragment reused
    // across activities fails here.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built only once; later calls keep the first wrapper, which is why the Activity overload
      // checks that the activity matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the generated {@link FragmentComponentManager}. */
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets the fast path skip the lock, and the second check inside the lock
    // stops two threads from each building a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  // Classes should override this method if they wish to generate the FragmentComponentManager
  // differently.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so the other onAttach overload does not inject a second
      // time.
      injected = true;
      ((FABDialogFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the generated component from the {@link FragmentComponentManager}. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, super.getContext is null. If contextFixApplied is false this
    // returns null; otherwise it falls through and returns the cached wrapper, which may come from
    // an earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the base factory to Hilt's factory helper, so view models requested
    // through ViewModelProvider for this fragment can be created with injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt-wrapped context, so views inflated by this fragment can
    // reach the fragment's component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
