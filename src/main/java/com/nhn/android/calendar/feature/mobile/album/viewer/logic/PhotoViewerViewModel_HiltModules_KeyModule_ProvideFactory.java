/*
 * Factory for the key-set entry. get() returns the value of KeyModule.provide(), and create()
 * always returns the one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideViewModelKey();
  }

  public static PhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean proxyProvideViewModelKey() {
    return PhotoViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first create() call, so the single instance is
   * created lazily by class initialization without explicit locking.
   */
  private static final class InstanceHolder {
    static final PhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
