/*
 * Supplies the Boolean key-set entry for SettingDevicePhotoLinkViewModel by delegating to
 * KeyModule.provide. The factory has no state, so one shared instance serves every create call.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingDevicePhotoLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result of provide.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of allocating a new factory.
   */
  public static SettingDevicePhotoLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, which always returns true.
   */
  public static boolean provide() {
    return SettingDevicePhotoLinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built the first time create is called, and class initialization
   * makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    static final SettingDevicePhotoLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingDevicePhotoLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
