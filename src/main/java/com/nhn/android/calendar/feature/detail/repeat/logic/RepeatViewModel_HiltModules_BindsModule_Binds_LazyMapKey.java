/*
 * Supplies the fully qualified class name used as the lazy map key for BindsModule.binds. The
 * field typed RepeatViewModel lets shrinkers keep that type and rewrite the string to match.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RepeatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RepeatViewModel viewModel;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.repeat.logic.RepeatViewModel";
}
