package com.nhn.android.calendar.feature.detail.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Generated as an implementation detail of {@link AlbumNudgeViewModel}, used in {@link AlbumNudgeViewModel_HiltModules}. */
@DaggerGenerated
@IdentifierNameString
public final class AlbumNudgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field so that shrinking keeps AlbumNudgeViewModel while the class is used only through
   * its name.
   */
  @KeepFieldType
  static AlbumNudgeViewModel viewModelType;

  /**
   * Must equal the view model's fully qualified class name, or the lazy key will not resolve to
   * that class.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.album.logic.AlbumNudgeViewModel";
}
