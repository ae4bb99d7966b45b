/*
 * Holds the string map key for the KeyModule binding, naming the same view model class as the
 * BindsModule key.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingDevicePhotoLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type referenced so the named class survives shrinking.
   */
  @KeepFieldType
  static SettingDevicePhotoLinkViewModel keepType;

  /**
   * Kept equal to the full class name so both map keys resolve to the same view model.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic.SettingDevicePhotoLinkViewModel";
}
