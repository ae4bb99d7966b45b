/*
 * Holds the same class-name string as the BindsModule key holder, here serving as
 * KeyModule.provide's lazy class key, so both map entries point to one view model.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryCalendareDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendareDetailViewModel";

  @KeepFieldType
  static DiaryCalendareDetailViewModel viewModelType;
}
