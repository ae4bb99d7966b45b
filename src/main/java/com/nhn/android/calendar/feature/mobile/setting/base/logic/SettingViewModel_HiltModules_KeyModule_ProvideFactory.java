/*
 * Supplies the Boolean bound under the HiltViewModelMap.KeySet qualifier. get and the static
 * provideKeySetEnabled both forward to SettingViewModel_HiltModules.KeyModule.provide, and create
 * hands back one shared factory.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetEnabled() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single factory is built lazily, on first access to this holder when create is first
   * called.
   */
  private static final class InstanceHolder {
    static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
