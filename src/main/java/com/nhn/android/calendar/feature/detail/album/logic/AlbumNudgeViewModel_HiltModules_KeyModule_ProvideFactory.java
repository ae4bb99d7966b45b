/*
 * A stateless Dagger factory for AlbumNudgeViewModel's key-set marker. It delegates to
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package com.nhn.android.calendar.feature.detail.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlbumNudgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide() is boxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static AlbumNudgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlbumNudgeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on its first access from create(), so the instance is
   * built only when it is first needed.
   */
  private static final class InstanceHolder {
    static final AlbumNudgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumNudgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
