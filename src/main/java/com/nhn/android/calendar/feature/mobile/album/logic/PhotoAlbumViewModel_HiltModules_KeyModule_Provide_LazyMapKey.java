package com.nhn.android.calendar.feature.mobile.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A generated key that can be used to look up a ViewModel class in a {@code Map}.
 */
@IdentifierNameString
@DaggerGenerated
public final class PhotoAlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to PhotoAlbumViewModel's fully qualified name and match the binds-module key,
   * or the key set and the ViewModel map disagree.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel";

  /**
   * Keeps PhotoAlbumViewModel referenced so that shrinking does not drop the class.
   */
  @KeepFieldType
  static PhotoAlbumViewModel viewModelTypeKeep;
}
