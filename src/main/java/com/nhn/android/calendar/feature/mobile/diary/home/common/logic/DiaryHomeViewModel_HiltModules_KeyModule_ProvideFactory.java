/*
 * Supplies KeyModule's key-set entry to Dagger: get() and the static provide() both delegate to
 * KeyModule.provide(). The factory has no state, so create() always returns the one instance held
 * by InstanceHolder.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic;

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
   * The holder class delays creating INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    static final DiaryHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
