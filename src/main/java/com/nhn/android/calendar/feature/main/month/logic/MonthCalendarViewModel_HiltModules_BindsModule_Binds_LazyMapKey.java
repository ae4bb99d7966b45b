/*
 * Stores the fully qualified name of MonthCalendarViewModel as the string key for the BindsModule
 * map entry. viewModelType is declared only for its type and stays null.
 */
package com.nhn.android.calendar.feature.main.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MonthCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.main.month.logic.MonthCalendarViewModel";

  @KeepFieldType
  static MonthCalendarViewModel viewModelType;
}
