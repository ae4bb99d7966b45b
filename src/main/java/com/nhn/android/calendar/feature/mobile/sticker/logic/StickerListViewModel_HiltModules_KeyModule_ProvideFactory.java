/*
 * Supplies the Boolean key-set entry for StickerListViewModel by delegating to KeyModule.provide.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StickerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy the Factory<Boolean> interface.
    return provide();
  }

  public static StickerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory holds no state; the holder class defers
    // creating it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickerListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StickerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
