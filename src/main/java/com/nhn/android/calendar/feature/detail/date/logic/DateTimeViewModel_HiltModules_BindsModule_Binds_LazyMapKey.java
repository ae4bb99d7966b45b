/*
 * Holds DateTimeViewModel's class name as a string for BindsModule.binds' lazy class key; the
 * typed field keeps the name tied to the class when code is shrunk.
 */
package com.nhn.android.calendar.feature.detail.date.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DateTimeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DateTimeViewModel viewModel;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.date.logic.DateTimeViewModel";
}
