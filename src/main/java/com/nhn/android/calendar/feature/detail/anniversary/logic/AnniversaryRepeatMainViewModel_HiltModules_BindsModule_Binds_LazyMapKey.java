/*
 * Pairs AnniversaryRepeatMainViewModel's fully qualified name with a field of that type. This lets
 * the lazy class key of the BindsModule map entry be resolved by name.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated as an implementation detail of {@link AnniversaryRepeatMainViewModel}, used in {@link AnniversaryRepeatMainViewModel_HiltModules}. */
@DaggerGenerated
@IdentifierNameString
public final class AnniversaryRepeatMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field exists for its declared type, which ties the view model class to the name string
   * below.
   */
  @KeepFieldType
  static AnniversaryRepeatMainViewModel viewModelType;

  /**
   * The string must equal the view model's fully qualified class name. If the two disagree, the
   * lazy key would not match the class.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatMainViewModel";
}
