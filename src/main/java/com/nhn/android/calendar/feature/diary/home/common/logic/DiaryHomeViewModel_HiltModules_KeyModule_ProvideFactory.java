/*
 * Hands Dagger the Boolean marker that KeyModule adds to Hilt's view model key set, which the
 * qualifier names. One factory exists, built lazily by the holder. get just forwards to
 * KeyModule.provide, so it always yields true.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiaryHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final DiaryHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
