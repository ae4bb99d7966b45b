/*
 * Registers StickerBookmarkViewModel with Hilt in two parts under the same lazy class key.
 * KeyModule, installed in the activity-retained component, adds the class to the set of known Hilt
 * view-model keys. BindsModule, installed in the view-model component, puts the instance into the
 * map that view-model creation reads from.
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

/**
 * {@link StickerBookmarkViewModel} 주입을 위한 모듈 클래스
 */
@OriginatingElement(
    topLevelClass = StickerBookmarkViewModel.class
)
public final class StickerBookmarkViewModel_HiltModules {
  /**
   * Serves only as a namespace for the two nested modules; the private constructor blocks
   * instances.
   */
  private StickerBookmarkViewModel_HiltModules() {
  }

  /**
   * The key entry lives in the activity-retained component, so it is available there without
   * building a view-model component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickerBookmarkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete instance as ViewModel so the map can hold it alongside other view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StickerBookmarkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StickerBookmarkViewModel vm);
  }
}
