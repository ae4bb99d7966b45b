/*
 * Stores SettingPepViewModel's fully qualified name as the lazy class key for the BindsModule map
 * entry, while the @KeepFieldType field keeps a typed reference to that class beside the string.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingPepViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.pep.logic.SettingPepViewModel";

  @KeepFieldType
  static SettingPepViewModel viewModelType;
}
