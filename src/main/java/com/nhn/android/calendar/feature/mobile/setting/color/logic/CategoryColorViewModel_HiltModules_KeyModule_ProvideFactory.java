/*
 * Supplies the KeyModule key-set entry. get and provide both forward to KeyModule.provide, so
 * every call yields true. create returns a single shared instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CategoryColorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryColorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryColorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder class. Class
   * initialization is thread-safe, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    static final CategoryColorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryColorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
