/*
 * Exposes KeyModule.provide as a shared Boolean factory for the view model key set. create always
 * returns the single instance held by InstanceHolder, which is built when that holder is first
 * used. get delegates to provideKey, which returns whatever KeyModule.provide returns.
 */
package com.nhn.android.calendar.feature.main.day;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DayMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static DayMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return DayMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DayMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
