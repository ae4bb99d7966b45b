/*
 * Holds ScheduleMainViewModel's class name as a string for BindsModule's lazy map key, plus a
 * field whose declared type keeps that class referenced for code shrinkers.
 */
package com.nhn.android.calendar.feature.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ScheduleMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.main.ScheduleMainViewModel";

  @KeepFieldType
  static ScheduleMainViewModel viewModelType;
}
