/*
 * Holds CalendarListViewModel's fully qualified name as the string behind BindsModule's lazy class
 * key. The typed field is annotated @KeepFieldType, which ties that name to the real class.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalendarListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CalendarListViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel";
}
