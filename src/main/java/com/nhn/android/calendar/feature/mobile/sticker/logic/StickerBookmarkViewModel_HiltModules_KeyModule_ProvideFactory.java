/*
 * Exposes KeyModule.provide() as a Dagger Factory for the HiltViewModelMap.KeySet entry. It has no
 * dependencies, so create() returns one shared instance, and get() returns provide()'s result
 * boxed as a Boolean.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StickerBookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * Returns the same instance every time instead of allocating a new one.
   */
  public static StickerBookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return StickerBookmarkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only once, on first use of this class, and does it
   * thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    static final StickerBookmarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerBookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
