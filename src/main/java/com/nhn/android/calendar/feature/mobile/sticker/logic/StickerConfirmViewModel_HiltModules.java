/*
 * Registers StickerConfirmViewModel for Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, binds the view model into the ViewModel map under its class key; KeyModule,
 * installed in ActivityRetainedComponent, contributes that key with value true to the key set.
 * Private constructors keep the holder and both modules from being instantiated.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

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
    topLevelClass = StickerConfirmViewModel.class
)
public final class StickerConfirmViewModel_HiltModules {
  private StickerConfirmViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(StickerConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StickerConfirmViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StickerConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
