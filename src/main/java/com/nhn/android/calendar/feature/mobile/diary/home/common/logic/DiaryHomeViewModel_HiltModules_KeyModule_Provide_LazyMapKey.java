/*
 * Records the DiaryHomeViewModel class key by name for KeyModule's lazy key-set entry, matching
 * the name BindsModule's entry uses.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeViewModel";

  @KeepFieldType
  static DiaryHomeViewModel viewModel;
}
