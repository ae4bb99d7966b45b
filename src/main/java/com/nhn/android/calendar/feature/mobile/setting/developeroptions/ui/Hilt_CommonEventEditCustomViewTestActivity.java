/*
 * Base activity that connects Hilt to CommonEventEditCustomViewTestActivity. It lazily builds one
 * ActivityComponentManager, injects the subclass once as soon as the activity's context becomes
 * available, and routes default ViewModel creation through Hilt's factory. During onCreate it
 * takes a SavedStateHandleHolder from the component manager, and it clears that holder in
 * onDestroy, so the holder's lifetime follows the activity.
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

public abstract class Hilt_CommonEventEditCustomViewTestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards the one-time creation in componentManager. componentManagerInstance is volatile, so a
   * thread that sees it non-null also sees a fully built manager.
   */
  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManagerInstance;

  /**
   * Set before the component is called in inject, so any later call skips injection.
   */
  private boolean injected = false;

  /**
   * Both constructors register the injection listener. They are package-private, so a subclass
   * must live in this package and always passes through one of them.
   */
  Hilt_CommonEventEditCustomViewTestActivity() {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  Hilt_CommonEventEditCustomViewTestActivity(int contentLayoutId) {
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
   * Runs only when the Application is itself a Hilt component manager. The holder receives
   * ViewModel creation extras only while it reports itself invalid, so extras that are already set
   * are kept.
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
   * Protected, so a subclass may override it. The cast assumes the activity component implements
   * CommonEventEditCustomViewTestActivity_GeneratedInjector, whose method here is injectActivity;
   * otherwise it throws ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommonEventEditCustomViewTestActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Context-available listeners, and so injection, are dispatched inside super.onCreate, so the
    // component already exists when the holder is read from it.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a Hilt component manager, because
    // initSavedStateHandleHolder then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
