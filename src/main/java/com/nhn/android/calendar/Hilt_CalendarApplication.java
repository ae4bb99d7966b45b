/*
 * Serves as the application base class: it builds the singleton component on demand around this
 * application and injects the application's fields. generatedComponent asks the component manager,
 * which calls the supplier below the first time a component is needed. injectIfNecessary casts
 * that component to CalendarApplication_GeneratedInjector and injects this object. onCreate
 * injects before calling super.onCreate, so subclass code that runs after it already sees the
 * injected fields.
 */
package com.nhn.android.calendar;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated Hilt base class of {@link CalendarApplication}; builds the singleton component and
 * injects the application before {@link Application#onCreate()} runs.
 */
public abstract class Hilt_CalendarApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * The supplier passes this object to ApplicationContextModule, so bindings for the application
   * context resolve to this application instance.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerCalendarApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_CalendarApplication.this)).build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * This method is a no-op if called more than once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injection starts, so a call that re-enters injectIfNecessary during
      // injection returns without injecting a second time.
      injected = true;
      ((CalendarApplication_GeneratedInjector) generatedComponent()).injectCalendarApplication(UnsafeCasts.<CalendarApplication>unsafeCast(this));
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
    injectIfNecessary();
    super.onCreate();
  }
}
