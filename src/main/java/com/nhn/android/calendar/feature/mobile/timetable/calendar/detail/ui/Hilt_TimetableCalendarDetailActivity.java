/*
 * Base Activity that connects Hilt dependency injection to TimetableCalendarDetailActivity.
 * Construction registers a context-available listener, so inject runs once the Activity has a
 * Context. At that point it fetches the activity component from a lazily created
 * ActivityComponentManager and injects the activity. onCreate then attaches the
 * SavedStateHandleHolder taken from that manager, and onDestroy clears it. The default ViewModel
 * factory is wrapped by Hilt's factory so that ViewModels resolve against this component.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui;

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

public abstract class Hilt_TimetableCalendarDetailActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking is used here. The volatile field makes a fully built manager visible
    // to other threads, and the inner null check stops two threads that both passed the outer
    // check from creating two managers.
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
   * Creates the manager that handles the component logic. The default is an
   * {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Set up in onCreate and cleared in onDestroy. */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_TimetableCalendarDetailActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_TimetableCalendarDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the Application is itself a Hilt component holder. Otherwise it
    // stays null, which is why onDestroy checks it before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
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

  /** Injects the dependencies of the current Android component, only once. */
  protected void inject() {
    // The flag is set before injecting, so a repeated call, such as a second context-available
    // dispatch, returns without injecting the fields a second time.
    if (!injected) {
      injected = true;
      ((TimetableCalendarDetailActivity_GeneratedInjector) generatedComponent()).inject(
          UnsafeCasts.<TimetableCalendarDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
