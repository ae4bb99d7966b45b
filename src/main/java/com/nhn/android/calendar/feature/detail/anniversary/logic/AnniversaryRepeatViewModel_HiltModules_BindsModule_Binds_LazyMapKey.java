package com.nhn.android.calendar.feature.detail.anniversary.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated as an implementation detail of {@link AnniversaryRepeatViewModel}, used in {@link AnniversaryRepeatViewModel_HiltModules}. */
@DaggerGenerated
@IdentifierNameString
public final class AnniversaryRepeatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field so that shrinking keeps AnniversaryRepeatViewModel while it is referenced only by
   * name.
   */
  @KeepFieldType
  static AnniversaryRepeatViewModel viewModelType;

  /**
   * Must equal the view model's fully qualified class name, or the lazy key will not match that
   * class.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatViewModel";
}
