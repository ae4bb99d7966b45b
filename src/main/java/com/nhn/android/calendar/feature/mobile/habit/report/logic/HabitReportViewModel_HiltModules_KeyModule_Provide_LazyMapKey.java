/*
 * Holds the class name string used as the lazy map key for the key-set entry, matched by name
 * without loading the class; keepType keeps the type referenced under code shrinking.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HabitReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.habit.report.logic.HabitReportViewModel";

  @KeepFieldType
  static HabitReportViewModel keepType;
}
