/*
 * Holds the lazy map key for the BindsModule binding: viewModelClassName names DiaryMonthViewModel
 * by its full class name, and the type of viewModelType is kept through @KeepFieldType.
 */
package com.nhn.android.calendar.feature.diary.home.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DiaryMonthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.nhn.android.calendar.feature.diary.home.month.logic.DiaryMonthViewModel";

  @KeepFieldType
  static DiaryMonthViewModel viewModelType;
}
