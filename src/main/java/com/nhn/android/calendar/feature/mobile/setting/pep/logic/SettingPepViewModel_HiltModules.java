/*
 * Registers SettingPepViewModel with Hilt's view model lookup through two modules keyed by the
 * same class. KeyModule, installed in ActivityRetainedComponent, adds the class to the
 * HiltViewModelMap.KeySet map, marking it as a known key. BindsModule, installed in
 * ViewModelComponent, maps that key to the view model instance, exposed as ViewModel.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.logic;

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
    topLevelClass = SettingPepViewModel.class
)
public final class SettingPepViewModel_HiltModules {
  private SettingPepViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingPepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning beyond the key being present in the map.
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
    @LazyClassKey(SettingPepViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingPepViewModel vm);
  }
}
