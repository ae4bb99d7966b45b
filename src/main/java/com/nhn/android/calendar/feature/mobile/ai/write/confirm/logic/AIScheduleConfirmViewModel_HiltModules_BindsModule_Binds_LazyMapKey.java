/*
 * Holds the string class key used for the BindsModule map entry, alongside a typed field that
 * keeps the named class present.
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
public final class AIScheduleConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmViewModel";

  // Never assigned or read; the field's declared type keeps the view model class from being
  // removed or renamed by shrinking, so the string key above keeps matching.
  @KeepFieldType
  static AIScheduleConfirmViewModel viewModelType;
}
