/*
 * Keeps the class-name string used as the lazy map key for KeyModule. The static field typed as
 * the view model, marked KeepFieldType, keeps that type tied to the string.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MonthAlbumFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MonthAlbumFeedViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.feed.month.logic.MonthAlbumFeedViewModel";
}
