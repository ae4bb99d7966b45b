/*
 * Holds the string map key for the BindsModule binding, so the view model class need not be loaded
 * just to build the map.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingDevicePhotoLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Referencing the type keeps the class from being stripped while the key stays a string.
   */
  @KeepFieldType
  static SettingDevicePhotoLinkViewModel keepType;

  /**
   * Must match the view model's full class name for the lookup to succeed.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic.SettingDevicePhotoLinkViewModel";
}
