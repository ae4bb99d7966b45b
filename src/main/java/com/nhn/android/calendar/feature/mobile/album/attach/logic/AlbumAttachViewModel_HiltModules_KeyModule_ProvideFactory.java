/*
 * Supplies the boolean key-set entry for the album attach view model by delegating to
 * AlbumAttachViewModel_HiltModules.KeyModule.provide(). One shared factory instance serves both
 * the Factory get() path and the static provideKeySet() path.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlbumAttachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static AlbumAttachViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return AlbumAttachViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first create() call, so the singleton is built
   * lazily under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    static final AlbumAttachViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumAttachViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
