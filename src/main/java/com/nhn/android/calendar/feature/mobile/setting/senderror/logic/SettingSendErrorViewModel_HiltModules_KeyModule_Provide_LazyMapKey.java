/*
 * Stores SettingSendErrorViewModel's fully qualified name as the lazy class key for the KeyModule
 * map entry, while the @KeepFieldType field keeps a typed reference to that class beside the
 * string.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingSendErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel";

  @KeepFieldType
  static SettingSendErrorViewModel viewModelType;
}
