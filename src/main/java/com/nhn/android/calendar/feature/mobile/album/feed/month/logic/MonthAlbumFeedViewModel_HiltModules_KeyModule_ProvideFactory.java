/*
 * Supplies the Boolean for the KeyModule key-set entry. It delegates to KeyModule.provide, so it
 * always yields true, and create returns one shared instance held in a nested holder class.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MonthAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonthAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthAlbumFeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the shared factory
   * is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final MonthAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
