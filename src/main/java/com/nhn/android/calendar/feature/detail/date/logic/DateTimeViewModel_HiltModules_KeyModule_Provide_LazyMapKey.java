/*
 * The same lazy class key record as for BindsModule.binds, here for KeyModule.provide: the view
 * model's class name as a string, tied to the class by the typed field.
 */
package com.nhn.android.calendar.feature.detail.date.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DateTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DateTimeViewModel viewModel;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.date.logic.DateTimeViewModel";
}
