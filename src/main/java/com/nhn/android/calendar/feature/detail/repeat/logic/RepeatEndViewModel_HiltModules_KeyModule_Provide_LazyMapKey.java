/*
 * Holds the class name that serves as the lazy map key for the KeyModule entry. The typed static
 * field keeps RepeatEndViewModel linked to this string.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RepeatEndViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.repeat.logic.RepeatEndViewModel";

  @KeepFieldType
  static RepeatEndViewModel viewModel;
}
