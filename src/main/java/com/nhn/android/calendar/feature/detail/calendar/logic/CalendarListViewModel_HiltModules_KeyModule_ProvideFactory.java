/*
 * Supplies the key-set entry value for CalendarListViewModel. get() delegates to provideKeyValue,
 * which calls KeyModule.provide and so always yields true.
 */
package com.nhn.android.calendar.feature.detail.calendar.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyValue();
  }

  public static CalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeyValue() {
    return CalendarListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built on the first create() call, through class
   * initialization. The factory keeps no state, so one instance serves every caller.
   */
  private static final class InstanceHolder {
    static final CalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
