package com.nhn.android.calendar.feature.mobile.file.image.camera.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class should only be used with the CameraViewModel_HiltModules.KeyModule class. This class contains
 * static utility methods to create instances of the {@link java.lang.Boolean} to be contributed
 * with dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet for
 * {@link com.nhn.android.calendar.feature.mobile.file.image.camera.logic.CameraViewModel}. This class
 * contains the implementation of the {@code Provides} method in the corresponding Module class.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the shared instance, created lazily by the holder class.
   */
  public static CameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide(), so the contributed value lives in one place.
   */
  public static boolean provide() {
    return CameraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, thread-safely, on first access.
   */
  private static final class InstanceHolder {
    static final CameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
