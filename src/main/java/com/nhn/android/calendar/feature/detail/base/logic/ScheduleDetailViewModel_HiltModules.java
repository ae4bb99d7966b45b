/*
 * Registers ScheduleDetailViewModel with Hilt's view model lookup through two modules that share
 * the same LazyClassKey. KeyModule, installed in ActivityRetainedComponent, adds the class to the
 * HiltViewModelMap key set. BindsModule, installed in ViewModelComponent, maps that key to the
 * instance as a ViewModel. The outer class only groups the two modules, and its private
 * constructor prevents instances.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ScheduleDetailViewModel.class
)
public final class ScheduleDetailViewModel_HiltModules {
  private ScheduleDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @IntoMap
    @LazyClassKey(ScheduleDetailViewModel.class)
    public abstract ViewModel binds(ScheduleDetailViewModel vm);
  }
}
