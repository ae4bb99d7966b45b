/*
 * Stores the view model's fully qualified class name as the lazy map key for KeyModule.provide.
 * The typed field beside it ties that string to the real class so renaming tools can keep the two
 * matched.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ThemeSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ThemeSettingViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.theme.logic.ThemeSettingViewModel";
}
