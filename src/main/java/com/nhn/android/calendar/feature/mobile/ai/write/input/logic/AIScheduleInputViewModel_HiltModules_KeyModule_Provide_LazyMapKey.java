package com.nhn.android.calendar.feature.mobile.ai.write.input.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Class name key of AIScheduleInputViewModel for the lazy class key binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class AIScheduleInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AIScheduleInputViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputViewModel";
}
