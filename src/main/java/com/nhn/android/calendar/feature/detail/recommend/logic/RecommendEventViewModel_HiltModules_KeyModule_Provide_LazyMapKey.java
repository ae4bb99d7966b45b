/*
 * Keeps the fully qualified class name used as the lazy map key for the KeyModule entry, with a
 * typed field that keeps the ViewModel class referenced.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RecommendEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RecommendEventViewModel viewModelType;

  /**
   * Has to match both the class name and the BindsModule key string for the two entries to line
   * up.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventViewModel";
}
