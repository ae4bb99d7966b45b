/*
 * Keeps the MemoViewModel class name as a string for the lazy class key of the KeyModule entry.
 * The typed field keeps the class referenced, so a renamed class and this string stay in step.
 */
package com.nhn.android.calendar.feature.detail.memo.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.memo.logic.MemoViewModel";

  @KeepFieldType
  static MemoViewModel memoViewModelType;
}
