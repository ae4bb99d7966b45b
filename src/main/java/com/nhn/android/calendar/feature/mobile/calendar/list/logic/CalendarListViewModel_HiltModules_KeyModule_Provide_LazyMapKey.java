/*
 * Holds CalendarListViewModel's fully qualified name as the string behind KeyModule's lazy class
 * key. The @KeepFieldType field ties that name to the class, matching BindsModule's key.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalendarListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CalendarListViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel";
}
