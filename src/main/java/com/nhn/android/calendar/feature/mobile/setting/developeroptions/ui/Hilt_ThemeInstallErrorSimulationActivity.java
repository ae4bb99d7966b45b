/*
 * Base activity that sets up Hilt for ThemeInstallErrorSimulationActivity. Both constructors
 * register a context listener, and that listener calls inject, which fills the subclass's fields
 * once through the activity component built by componentManager. onCreate links a
 * SavedStateHandleHolder when the application is a Hilt component manager, and onDestroy releases
 * it. ViewModels are created through Hilt's activity factory.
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

public abstract class Hilt_ThemeInstallErrorSimulationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lock object used only when creating the component manager for the first time.
   */
  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManagerInstance;

  /**
   * Makes inject idempotent: the first call sets it, and any later call returns without touching
   * the component.
   */
  private boolean injected = false;

  /**
   * Registers the injection listener; without it the subclass fields would never be filled.
   */
  Hilt_ThemeInstallErrorSimulationActivity() {
    _initHiltInternal();
  }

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
   * Called at most once per activity, from inside the synchronized block in componentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  Hilt_ThemeInstallErrorSimulationActivity(int contentLayoutId) {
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
   * A non-Hilt Application skips this method entirely, leaving the holder null. The extras are set
   * only while the holder is invalid.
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

  /**
   * Combines Hilt's ViewModel factory with the superclass factory, which serves as the fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The component is expected to implement
    // ThemeInstallErrorSimulationActivity_GeneratedInjector; otherwise the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((ThemeInstallErrorSimulationActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection happens inside this call when context listeners are dispatched, so the component
    // is ready for the holder lookup that follows.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards against the null holder left when initSavedStateHandleHolder skipped setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
