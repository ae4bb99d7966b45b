/*
 * Holds SettingViewModel's fully qualified class name as a string key, with a typed static field
 * kept so the name stays tied to that class.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.base.logic.SettingViewModel";

  @KeepFieldType
  static SettingViewModel viewModel;
}
