/*
 * Registers ColorViewModel with Hilt's view-model lookup in two halves. BindsModule, in the
 * ViewModelComponent, maps the class key to the concrete instance typed as ViewModel. KeyModule,
 * in the ActivityRetainedComponent, places the same class key in the key set. The matching
 * LazyClassKey on both ties the entries together.
 */
package com.nhn.android.calendar.feature.detail.color.logic;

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
    topLevelClass = ColorViewModel.class
)
public final class ColorViewModel_HiltModules {
  private ColorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ColorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ColorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ColorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the boolean is a fixed marker.
      return true;
    }
  }
}
