/*
 * Keeps the string key for the KeyModule key-set entry. It carries the same class name as the
 * BindsModule key, so both entries name HabitDetailViewModel.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HabitDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel";

  @KeepFieldType
  static HabitDetailViewModel viewModelTypeHolder;
}
