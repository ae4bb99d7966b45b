/*
 * Base activity that performs Hilt injection for NetworkErrorSimulationActivity. Construction
 * registers a context listener that calls inject, which asks the lazily created activity component
 * to fill the activity's fields exactly once. onCreate attaches a SavedStateHandleHolder when the
 * application is a Hilt component manager, and onDestroy clears it. The default ViewModel factory
 * is replaced with one built by Hilt.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NetworkErrorSimulationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the Application is a GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManagerInstance;

  private boolean injected = false;

  Hilt_NetworkErrorSimulationActivity() {
    _initHiltInternal();
  }

  /**
   * Double-checked locking on componentManagerLock: the first caller builds the manager, and later
   * callers return it without locking.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * The single place where the manager is built; it is overridable and called at most once per
   * activity, through componentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Like the no-argument constructor, this one ends by registering the injection listener, so
   * either path leads to injection.
   */
  Hilt_NetworkErrorSimulationActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The holder gets the activity's default creation extras only while it reports itself invalid,
   * so a holder that is already valid keeps its extras.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * A subclass may override this, but calls after the first do nothing because of the injected
   * flag. The cast fails with ClassCastException if the component lacks
   * NetworkErrorSimulationActivity_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NetworkErrorSimulationActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate dispatches context-available listeners, so fields are injected before the
    // holder is read.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
