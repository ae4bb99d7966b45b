/*
 * Holds the same class-name string as the BindsModule key, used here for the KeyModule key-set
 * entry; both must name the same class for the two entries to match.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TimetableCalendarDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.TimetableCalendarDetailViewModel";

  @KeepFieldType
  static TimetableCalendarDetailViewModel viewModel;
}
