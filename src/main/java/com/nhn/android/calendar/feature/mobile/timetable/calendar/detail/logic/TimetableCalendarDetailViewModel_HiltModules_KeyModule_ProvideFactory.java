/*
 * Supplies the constant true for the ViewModel's key-set entry; the factory holds no state, so
 * create() always returns one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TimetableCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true to a Boolean.
    return provideKeySetValue();
  }

  public static TimetableCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return TimetableCalendarDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create() call,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    static final TimetableCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimetableCalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
