/*
 * Registers DayViewModel with Hilt's view model lookup through two modules sharing one class key.
 * KeyModule, in the activity-retained component, adds the class to the key set. BindsModule, in
 * the view model component, maps that key to the DayViewModel binding typed as ViewModel. Neither
 * holder can be instantiated.
 */
package com.nhn.android.calendar.feature.main.day.logic;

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
    topLevelClass = DayViewModel.class
)
public final class DayViewModel_HiltModules {
  private DayViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value itself is a marker.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DayViewModel viewModel);
  }
}
