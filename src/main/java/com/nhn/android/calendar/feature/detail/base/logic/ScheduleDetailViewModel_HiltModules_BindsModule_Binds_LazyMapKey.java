/*
 * Holds the ScheduleDetailViewModel class name used as the LazyClassKey string for the BindsModule
 * map entry. The typed field keeps that class referenced so the stored name stays resolvable.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ScheduleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel";

  @KeepFieldType
  static ScheduleDetailViewModel viewModelTypeHolder;
}
