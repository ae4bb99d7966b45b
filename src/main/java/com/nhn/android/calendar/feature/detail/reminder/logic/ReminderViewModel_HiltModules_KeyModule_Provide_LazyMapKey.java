/*
 * Keeps the fully qualified ReminderViewModel name used as KeyModule's lazy map key, and keeps its
 * type referenced through the KeepFieldType field.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.reminder.logic.ReminderViewModel";

  @KeepFieldType
  static ReminderViewModel viewModelType;
}
