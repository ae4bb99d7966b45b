/*
 * Holds PhotoViewerViewModel's fully qualified name as the lazy map key string. The typed field
 * keeps that class referenced, so code shrinking keeps the class name matching the string.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PhotoViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerViewModel";

  @KeepFieldType
  static PhotoViewerViewModel viewModelTypeHolder;
}
