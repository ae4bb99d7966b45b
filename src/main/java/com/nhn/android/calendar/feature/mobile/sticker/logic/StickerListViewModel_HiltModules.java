/*
 * Registers StickerListViewModel with Hilt's view model lookup through two modules. One binds the
 * injected instance into the view model map, and the other adds the class to the key set.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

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
    topLevelClass = StickerListViewModel.class
)
public final class StickerListViewModel_HiltModules {
  /**
   * Private constructors here and in both modules keep these holders from being instantiated.
   */
  private StickerListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickerListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StickerListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickerListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key's presence in the key set; the instance binding itself
      // comes from BindsModule.
      return true;
    }
  }
}
