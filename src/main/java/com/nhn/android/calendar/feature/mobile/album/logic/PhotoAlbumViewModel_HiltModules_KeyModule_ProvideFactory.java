/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean under the HiltViewModelMap.KeySet
 * qualifier. The factory holds no state, so create() always returns one shared instance. Each
 * get() call boxes the true returned by provideKeySetFlag.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoAlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetFlag();
  }

  public static PhotoAlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetFlag() {
    return PhotoAlbumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE exactly once, thread-safely, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final PhotoAlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoAlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
