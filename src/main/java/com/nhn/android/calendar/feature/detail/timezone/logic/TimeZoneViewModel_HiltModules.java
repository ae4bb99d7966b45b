/*
 * Registers TimeZoneViewModel with Hilt's view-model lookup through two modules. KeyModule, in the
 * activity-retained component, adds the class to the key set. BindsModule, in the view-model
 * component, maps the same class key to the instance as a ViewModel. The outer class only groups
 * them and cannot be instantiated.
 */
package com.nhn.android.calendar.feature.detail.timezone.logic;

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
    topLevelClass = TimeZoneViewModel.class
)
public final class TimeZoneViewModel_HiltModules {
  private TimeZoneViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(TimeZoneViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // The class key is what marks the entry; the value is always the constant true.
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
    @LazyClassKey(TimeZoneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimeZoneViewModel vm);
  }
}
