/*
 * Supplies the HiltViewModelMap.KeySet entry for ScheduleDetailViewModel by returning
 * KeyModule.provide(), which is always true. get() and provideKeySet() return the same value, and
 * create() hands out one shared, stateless instance.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScheduleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ScheduleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return ScheduleDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first touches it, and JVM
   * class initialization runs that step only once even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final ScheduleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
