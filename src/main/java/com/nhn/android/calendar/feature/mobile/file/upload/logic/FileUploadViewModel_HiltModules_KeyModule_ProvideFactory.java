/*
 * Factory for the key-set entry from KeyModule: get() always returns true through
 * KeyModule.provide(). The factory holds no state, so create() always returns one shared instance,
 * built on first access through the holder class.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FileUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static FileUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return FileUploadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, the first time this class is used, and class
   * loading makes that single build hold across threads.
   */
  private static final class InstanceHolder {
    static final FileUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
