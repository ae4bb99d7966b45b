/*
 * Keeps the lazy class key for KeyModule's map entry as a string, and a typed field so the named
 * class is kept.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingImportEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SettingImportEventViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingImportEventViewModel";
}
