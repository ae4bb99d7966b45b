/*
 * Keeps the string key for the BindsModule map entry. lazyClassKeyName is the fully qualified name
 * of HabitDetailViewModel, and the typed field ties that name to the class.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HabitDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel";

  @KeepFieldType
  static HabitDetailViewModel viewModelTypeHolder;
}
