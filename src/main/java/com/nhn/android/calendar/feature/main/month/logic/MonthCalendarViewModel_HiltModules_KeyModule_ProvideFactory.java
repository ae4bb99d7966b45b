/*
 * Serves the KeyModule entry to Dagger through one shared factory, created lazily in
 * InstanceHolder the first time create() is called.
 */
package com.nhn.android.calendar.feature.main.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MonthCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from KeyModule.provide into a Boolean on every call.
    return provide();
  }

  public static MonthCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MonthCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
