/*
 * Dagger factory for KeyModule's marker value. get delegates to provideValue, which calls
 * KeyModule.provide, so every call yields true. create returns one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // The shared instance is created lazily when this holder class is first loaded, on the first
  // create call.
  private static final class InstanceHolder {
    static final AlbumOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive boolean into a Boolean to satisfy Factory<Boolean>.
    return provideValue();
  }

  public static AlbumOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AlbumOnboardingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provideValue() {
    return AlbumOnboardingViewModel_HiltModules.KeyModule.provide();
  }
}
