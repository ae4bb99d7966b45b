/*
 * Names the fully qualified class that BindsModule uses as its lazy map key. The typed field ties
 * that string to the actual class.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TimetableTopBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableTopBarViewModel";

  @KeepFieldType
  static TimetableTopBarViewModel viewModelType;
}
