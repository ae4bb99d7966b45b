/*
 * Registers PlaceSearchViewModel with Hilt's view-model lookup through two modules that use the
 * same class key. BindsModule, in ViewModelComponent, maps the key to the injected instance in the
 * HiltViewModelMap. KeyModule, in ActivityRetainedComponent, puts the key into the key set.
 * Changing the class key in one module without the other would break the match between them.
 */
package com.nhn.android.calendar.feature.detail.place.logic;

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
    topLevelClass = PlaceSearchViewModel.class
)
public final class PlaceSearchViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private PlaceSearchViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaceSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlaceSearchViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaceSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This entry marks the class key as present in the key set.
      return true;
    }
  }
}
