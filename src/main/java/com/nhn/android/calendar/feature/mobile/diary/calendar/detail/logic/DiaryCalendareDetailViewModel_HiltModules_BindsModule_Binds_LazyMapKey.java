/*
 * Holds the view model's fully qualified class name as a string, used as the lazy class key of
 * BindsModule.binds. The declared type of viewModelType links this holder to that class; the field
 * is not assigned in this class.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryCalendareDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendareDetailViewModel";

  @KeepFieldType
  static DiaryCalendareDetailViewModel viewModelType;
}
