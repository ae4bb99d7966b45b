/*
 * Supplies the key-set entry for ScheduleCoachMarkViewModel. get delegates to provide, which
 * returns KeyModule.provide() and is therefore always true. create returns one shared instance
 * that a nested holder class creates on first use.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ScheduleCoachMarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleCoachMarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleCoachMarkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized only when create first reads INSTANCE. JVM class initialization then
   * creates the single instance once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final ScheduleCoachMarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleCoachMarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
