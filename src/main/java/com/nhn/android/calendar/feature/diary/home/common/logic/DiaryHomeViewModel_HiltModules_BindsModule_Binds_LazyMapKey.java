/*
 * Stores the fully qualified DiaryHomeViewModel name that serves as the lazy class key for
 * BindsModule's map entry. A typed field, annotated with KeepFieldType, references that class.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DiaryHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DiaryHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.diary.home.common.logic.DiaryHomeViewModel";
}
