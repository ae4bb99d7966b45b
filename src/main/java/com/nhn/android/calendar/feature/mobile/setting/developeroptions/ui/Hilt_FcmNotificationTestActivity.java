/*
 * Base activity that gives FcmNotificationTestActivity its Hilt injection. A listener added in
 * each constructor calls inject once the context is available, and inject fills the activity's
 * fields through the activity component. The component manager is created lazily and only once. A
 * SavedStateHandleHolder obtained in onCreate supplies ViewModel saved state and is cleared in
 * onDestroy.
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

public abstract class Hilt_FcmNotificationTestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Read without the lock on the fast path; volatile makes the double-checked creation in
   * componentManager publish a complete object.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  /**
   * Ensures the component injects the activity at most once, even if the listener fires again.
   */
  private boolean injected = false;

  /**
   * Package-private constructors, each of which registers the listener that triggers inject.
   */
  Hilt_FcmNotificationTestActivity() {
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

  Hilt_FcmNotificationTestActivity(int contentLayoutId) {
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
   * Skipped entirely unless the Application is a Hilt component manager. In that case
   * savedStateHandleHolder stays null, and onDestroy checks for that.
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
   * Wraps the default factory so Hilt-aware ViewModels are created through the activity component,
   * while the default factory remains as a fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice. The cast
      // requires the component to implement FcmNotificationTestActivity_GeneratedInjector.
      injected = true;
      ((FcmNotificationTestActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection has already run inside super.onCreate, so the holder setup that follows can use
    // the component safely.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is cleared only after super.onDestroy has run.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
