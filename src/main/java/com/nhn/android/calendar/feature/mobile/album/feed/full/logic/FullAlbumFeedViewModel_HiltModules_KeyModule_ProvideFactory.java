/*
 * Supplies the Boolean for the view model's key-set entry. get() and provide() both delegate to
 * KeyModule.provide(), which always returns true.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FullAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same instance. The factory has no state, so one shared instance is enough.
   */
  public static FullAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullAlbumFeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE. JVM class
   * initialization makes that one-time creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final FullAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullAlbumFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
