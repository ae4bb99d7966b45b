/*
 * Factory<Boolean> for the KeyModule key-set entry of StickerConfirmViewModel: get() and provide()
 * both return KeyModule.provide(), which is true.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StickerConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StickerConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickerConfirmViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created when create() first touches this class, and every
   * call returns it.
   */
  private static final class InstanceHolder {
    static final StickerConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
