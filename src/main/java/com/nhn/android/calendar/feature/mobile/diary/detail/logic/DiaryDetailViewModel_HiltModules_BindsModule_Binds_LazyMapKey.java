/*
 * Holds the fully qualified class name that serves as the lazy class key for the BindsModule
 * binding, plus a typed field that keeps the class reference tied to that string.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel";

  @KeepFieldType
  static DiaryDetailViewModel viewModelType;
}
