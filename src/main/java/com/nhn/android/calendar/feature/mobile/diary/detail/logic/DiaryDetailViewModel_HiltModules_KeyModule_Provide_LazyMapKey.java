/*
 * Holds the class name that serves as the lazy class key for KeyModule's entry, plus a typed field
 * that keeps the class tied to that string.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel";

  @KeepFieldType
  static DiaryDetailViewModel viewModelType;
}
