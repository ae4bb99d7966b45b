/*
 * Same class-name key as the binds-module key class, here for KeyModule's entry; the typed static
 * field keeps the ViewModel class referenced.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TodoDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.TodoDetailViewModel";

  @KeepFieldType
  static TodoDetailViewModel todoDetailViewModelType;
}
