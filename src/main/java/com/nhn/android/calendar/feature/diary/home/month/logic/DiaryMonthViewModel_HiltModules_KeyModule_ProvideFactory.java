/*
 * Supplies the Boolean for the KeyModule key-set entry: get() and the static provide() both
 * delegate to DiaryMonthViewModel_HiltModules.KeyModule.provide(), which returns true.
 */
package com.nhn.android.calendar.feature.diary.home.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance, which works because the factory holds no
    // fields.
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return DiaryMonthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is created when create() first
   * runs, not when the factory class loads.
   */
  private static final class InstanceHolder {
    private static final DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory();

    static DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
