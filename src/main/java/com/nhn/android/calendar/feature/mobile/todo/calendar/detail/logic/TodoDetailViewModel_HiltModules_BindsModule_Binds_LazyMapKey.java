/*
 * Holds the fully qualified ViewModel class name used as the lazy map key for BindsModule's
 * binding; the typed static field keeps that class referenced.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TodoDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.TodoDetailViewModel";

  @KeepFieldType
  static TodoDetailViewModel todoDetailViewModelType;
}
