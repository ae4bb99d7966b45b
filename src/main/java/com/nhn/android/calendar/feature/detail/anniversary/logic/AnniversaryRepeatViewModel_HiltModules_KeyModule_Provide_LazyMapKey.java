package com.nhn.android.calendar.feature.detail.anniversary.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated as an implementation detail of {@link AnniversaryRepeatViewModel}, used in {@link AnniversaryRepeatViewModel_HiltModules}. */
@DaggerGenerated
@IdentifierNameString
public final class AnniversaryRepeatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type for this key during shrinking.
   */
  @KeepFieldType
  static AnniversaryRepeatViewModel viewModelType;

  /**
   * Must match the fully qualified name of AnniversaryRepeatViewModel.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatViewModel";
}
