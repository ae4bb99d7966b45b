/*
 * Pairs AnniversaryRepeatMainViewModel's fully qualified name with a typed field, for the lazy
 * class key that KeyModule's key-set entry uses.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated as an implementation detail of {@link AnniversaryRepeatMainViewModel}, used in {@link AnniversaryRepeatMainViewModel_HiltModules}. */
@DaggerGenerated
@IdentifierNameString
public final class AnniversaryRepeatMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The declared type links the view model class to the key name below. The field's value is not
   * what matters.
   */
  @KeepFieldType
  static AnniversaryRepeatMainViewModel viewModelType;

  /**
   * The string has to stay identical to the view model's fully qualified class name, or the
   * key-set entry would name a different class.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatMainViewModel";
}
