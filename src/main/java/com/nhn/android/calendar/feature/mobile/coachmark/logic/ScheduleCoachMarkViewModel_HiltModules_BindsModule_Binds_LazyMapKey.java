/*
 * Holds the fully qualified name of ScheduleCoachMarkViewModel as the lazy class key for the
 * binds-module map entry. The KeepFieldType field keeps a typed reference to that class.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ScheduleCoachMarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.coachmark.logic.ScheduleCoachMarkViewModel";

  @KeepFieldType
  static ScheduleCoachMarkViewModel viewModelKeeper;
}
