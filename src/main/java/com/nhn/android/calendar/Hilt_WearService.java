package com.nhn.android.calendar;

import androidx.annotation.CallSuper;

import com.google.android.gms.wearable.WearableListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base class of {@link WearService}; injects the service before
 * {@link WearableListenerService#onCreate()} runs.
 */
public abstract class Hilt_WearService extends WearableListenerService
    implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * The field is volatile so that the double-checked creation below publishes a fully built
   * manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  /**
   * Returns the component manager, creating it lazily.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    // The lock is taken only while the field is null. The second check stops two racing threads
    // from each creating a manager.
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
   * Creates the {@link ServiceComponentManager}.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * This method is a no-op if called more than once.
   */
  protected void injectIfNecessary() {
    // The flag is set before the inject call, so later calls do nothing.
    if (!injected) {
      injected = true;
      ((WearService_GeneratedInjector) generatedComponent()).injectWearService(UnsafeCasts.<WearService>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Fields are injected before the base service's onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }
}
