/*
 * Supplies the boolean key-set entry for HabitReportViewModel by delegating to KeyModule.provide,
 * which returns true. The factory holds no state, so create hands back one shared instance from
 * InstanceHolder. That instance is created lazily, on first access, through class initialization.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HabitReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HabitReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HabitReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HabitReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HabitReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
