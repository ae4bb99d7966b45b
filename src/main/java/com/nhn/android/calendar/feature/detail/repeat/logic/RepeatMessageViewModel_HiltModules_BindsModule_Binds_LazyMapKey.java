/*
 * Holds the class name that serves as the lazy map key for the BindsModule entry. The typed static
 * field keeps RepeatMessageViewModel linked to this string.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RepeatMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.repeat.logic.RepeatMessageViewModel";

  @KeepFieldType
  static RepeatMessageViewModel viewModel;
}
