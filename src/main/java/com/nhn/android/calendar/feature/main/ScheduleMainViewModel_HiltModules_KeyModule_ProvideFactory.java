/*
 * Supplies KeyModule.provide's constant true, boxed as a Boolean, for ScheduleMainViewModel's
 * entry in Hilt's view model key set. Having no fields, the factory is created lazily once and
 * shared.
 */
package com.nhn.android.calendar.feature.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScheduleMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized by the JVM once, on first access, so all callers receive the
    // same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScheduleMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
