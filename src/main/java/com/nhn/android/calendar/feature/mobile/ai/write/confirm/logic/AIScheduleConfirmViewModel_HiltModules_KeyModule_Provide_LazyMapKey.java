/*
 * Holds the string class key for the KeyModule key-set entry; it names the same class as the
 * BindsModule key, so both entries share one key.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AIScheduleConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmViewModel";

  // Unused at runtime; its type alone keeps the view model class from being stripped or renamed,
  // so the string key stays valid.
  @KeepFieldType
  static AIScheduleConfirmViewModel viewModelType;
}
