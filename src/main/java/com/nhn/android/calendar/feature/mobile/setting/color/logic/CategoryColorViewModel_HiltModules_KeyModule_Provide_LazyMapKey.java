/*
 * Holds the class name string used as the lazy map key for KeyModule.provide. The typed field ties
 * that string to CategoryColorViewModel.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CategoryColorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CategoryColorViewModel keepFieldTypeHolder;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.color.logic.CategoryColorViewModel";
}
