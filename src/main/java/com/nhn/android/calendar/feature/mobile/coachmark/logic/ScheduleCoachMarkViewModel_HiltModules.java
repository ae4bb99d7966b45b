/*
 * Registers ScheduleCoachMarkViewModel with Hilt's view model map in two halves that share one
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the key to the key set.
 * BindsModule, installed in ViewModelComponent, maps the same key to the instance as a ViewModel.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ScheduleCoachMarkViewModel.class
)
public final class ScheduleCoachMarkViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of modules from being instantiated.
   */
  private ScheduleCoachMarkViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleCoachMarkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleCoachMarkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleCoachMarkViewModel vm);
  }
}
