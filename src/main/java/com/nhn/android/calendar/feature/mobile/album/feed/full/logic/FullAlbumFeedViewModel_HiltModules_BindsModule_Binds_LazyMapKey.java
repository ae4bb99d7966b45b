/*
 * Holds the class-name string for the LazyClassKey in BindsModule, so the map key can be
 * identified by name without loading the view model class.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FullAlbumFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FullAlbumFeedViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of FullAlbumFeedViewModel. If it differs, the key no
   * longer matches the class.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.feed.full.logic.FullAlbumFeedViewModel";
}
