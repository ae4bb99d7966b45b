/*
 * Holds the CameraViewModel class name as the string key for KeyModule's lazy class key. The
 * @KeepFieldType field ties that string to the class type.
 */
package com.nhn.android.calendar.feature.mobile.file.image.camera.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CameraViewModel keepFieldType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.file.image.camera.logic.CameraViewModel";
}
