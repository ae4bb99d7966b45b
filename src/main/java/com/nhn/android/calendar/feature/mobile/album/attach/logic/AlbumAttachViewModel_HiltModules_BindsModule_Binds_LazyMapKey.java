package com.nhn.android.calendar.feature.mobile.album.attach.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Field and string together tie the map key to the view model class.
 */
@DaggerGenerated
@IdentifierNameString
public final class AlbumAttachViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps a reference to the view model class alongside the string key below.
   */
  @KeepFieldType
  static AlbumAttachViewModel keptViewModel;

  // Fully qualified view model class name used as the map key
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.attach.logic.AlbumAttachViewModel";
}
