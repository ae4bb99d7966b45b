/*
 * Keeps the class-name string used as the lazy map key for KeyModule, with a KeepFieldType field
 * that ties the view-model type to that string.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AlbumCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AlbumCalendarViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel";
}
