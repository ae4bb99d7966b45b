/*
 * Holds DayMainViewModel's class name as the string key of BindsModule's lazy map entry, with a
 * typed field that keeps the class referenced.
 */
package com.nhn.android.calendar.feature.main.day;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DayMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DayMainViewModel dayMainViewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.main.day.DayMainViewModel";
}
