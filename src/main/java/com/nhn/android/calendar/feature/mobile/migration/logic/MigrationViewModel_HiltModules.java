/*
 * Registers MigrationViewModel with Hilt's view-model lookup through two modules keyed by the same
 * class. BindsModule, installed in the view-model component, maps that key to the view model
 * instance. KeyModule, installed in the activity-retained component, adds the key to the set of
 * Hilt view-model keys.
 */
package com.nhn.android.calendar.feature.mobile.migration.logic;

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
    topLevelClass = MigrationViewModel.class
)
public final class MigrationViewModel_HiltModules {
  private MigrationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MigrationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key records the view model; the boolean is only the map value.
      return true;
    }
  }
}
