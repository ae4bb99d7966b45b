/*
 * Supplies the boolean from KeyModule.provide as a Dagger factory. It holds no state, so create
 * always returns the single instance in InstanceHolder, which the JVM initializes on first access.
 * get boxes the value, which is always true.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiaryCalendareDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryCalendareDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryCalendareDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DiaryCalendareDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryCalendareDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
