package com.nhn.android.calendar.feature.mobile.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A generated key that can be used to look up a ViewModel class in a {@code Map}.
 */
@IdentifierNameString
@DaggerGenerated
public final class PhotoAlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PhotoAlbumViewModel's fully qualified name, because the lazy map key resolves the
   * class through this string.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel";

  /**
   * Keeps the PhotoAlbumViewModel type referenced so that code shrinking still retains the class.
   */
  @KeepFieldType
  static PhotoAlbumViewModel viewModelTypeKeep;
}
