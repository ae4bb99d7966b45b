/*
 * Supplies KeyModule's boolean map entry by delegating to KeyModule.provide. The factory holds no
 * state, so create always returns the same shared instance, and get boxes the result into a
 * Boolean.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiaryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created when create first touches this class, and JVM
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final DiaryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
