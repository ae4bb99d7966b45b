package com.nhn.android.calendar.feature.detail.color.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class containing the LazyClassKey of a @HiltViewModel to be used as the key in @ViewModelMap.
 */
@DaggerGenerated
@IdentifierNameString
public final class ColorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A reference to the @HiltViewModel annotated class.
   */
  @KeepFieldType
  static ColorViewModel viewModelRef;

  /**
   * Contains the fully qualified class name of a @HiltViewModel to be used as the key in @ViewModelMap.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.color.logic.ColorViewModel";
}
