package com.nhn.android.calendar.feature.mobile.todo.home.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TodoHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeViewModel";

  @KeepFieldType
  static TodoHomeViewModel viewModelTypeKeeper;
}
