package com.nhn.android.calendar.feature.detail.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated as an implementation detail of {@link AlbumNudgeViewModel}, used in {@link AlbumNudgeViewModel_HiltModules}. */
@DaggerGenerated
@IdentifierNameString
public final class AlbumNudgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type for this key during shrinking.
   */
  @KeepFieldType
  static AlbumNudgeViewModel viewModelType;

  /**
   * Must match the fully qualified name of AlbumNudgeViewModel.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.album.logic.AlbumNudgeViewModel";
}
