/*
 * Holds the fully qualified TimeZoneViewModel name, which serves as the lazy class key for the
 * BindsModule map entry; the typed field keeps the class referenced.
 */
package com.nhn.android.calendar.feature.detail.timezone.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TimeZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TimeZoneViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.timezone.logic.TimeZoneViewModel";
}
