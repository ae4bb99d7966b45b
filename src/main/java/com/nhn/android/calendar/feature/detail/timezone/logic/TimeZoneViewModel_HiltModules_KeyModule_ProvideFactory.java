/*
 * Supplies the KeyModule key-set entry for TimeZoneViewModel through one shared factory instance.
 * Both get and provideKeyProxy end in KeyModule.provide and return true.
 */
package com.nhn.android.calendar.feature.detail.timezone.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyProxy();
  }

  public static TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeyProxy() {
    return TimeZoneViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the singleton until create first runs, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
