/*
 * Holds the DiaryFeedViewModel class name as the string key for BindsModule's lazy class key. The
 * typed field keeps that class referenced when code is shrunk or renamed.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DiaryFeedViewModel viewModel;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.diary.home.list.logic.DiaryFeedViewModel";
}
