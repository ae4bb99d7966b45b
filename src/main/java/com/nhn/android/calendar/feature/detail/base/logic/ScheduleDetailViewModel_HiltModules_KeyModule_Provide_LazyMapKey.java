/*
 * Records the ScheduleDetailViewModel class name as the LazyClassKey string for KeyModule's
 * key-set entry, matching the name used for BindsModule. The typed field keeps the class
 * referenced.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ScheduleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel";

  @KeepFieldType
  static ScheduleDetailViewModel viewModelTypeHolder;
}
