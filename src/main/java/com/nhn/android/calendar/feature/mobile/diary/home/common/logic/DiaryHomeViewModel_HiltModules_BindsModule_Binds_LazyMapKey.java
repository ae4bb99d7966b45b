/*
 * Records the DiaryHomeViewModel class key by name for BindsModule's lazy map entry; the annotated
 * field ties that name to the actual type.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeViewModel";

  @KeepFieldType
  static DiaryHomeViewModel viewModel;
}
