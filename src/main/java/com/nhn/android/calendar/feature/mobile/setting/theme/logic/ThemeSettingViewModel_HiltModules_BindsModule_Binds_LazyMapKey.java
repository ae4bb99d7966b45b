/*
 * Stores the view model's fully qualified class name as the lazy map key used by
 * BindsModule.binds. A field of the view model type is kept beside it so tools that rename classes
 * can keep the type and the string in step.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ThemeSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ThemeSettingViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.theme.logic.ThemeSettingViewModel";
}
