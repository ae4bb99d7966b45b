/*
 * Stores the DiaryHomeViewModel name as the lazy class key for KeyModule's key-set entry. It
 * matches BindsModule's key string, so both entries name the same class.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DiaryHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DiaryHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.diary.home.common.logic.DiaryHomeViewModel";
}
