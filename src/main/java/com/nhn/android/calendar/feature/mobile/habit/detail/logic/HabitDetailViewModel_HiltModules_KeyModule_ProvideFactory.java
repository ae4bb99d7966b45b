/*
 * Supplies the result of KeyModule.provide as a boxed Boolean for the key set, always through one
 * shared factory.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HabitDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HabitDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HabitDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, the first time create touches InstanceHolder, so
   * every create call returns the same factory.
   */
  private static final class InstanceHolder {
    static final HabitDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HabitDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
