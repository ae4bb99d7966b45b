/*
 * Holds the class name string that serves as the lazy map key for the view model binding, so the
 * key is matched by name without loading the class; keepType keeps the type referenced under code
 * shrinking.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HabitReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.habit.report.logic.HabitReportViewModel";

  @KeepFieldType
  static HabitReportViewModel keepType;
}
