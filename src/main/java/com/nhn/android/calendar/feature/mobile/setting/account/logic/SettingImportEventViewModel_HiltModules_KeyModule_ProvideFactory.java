/*
 * Provider for KeyModule's boolean marker. A single shared instance lives in InstanceHolder, and
 * get and provide both forward to KeyModule.provide, so they always return true.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingImportEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingImportEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingImportEventViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created lazily the first time create is called.
   */
  private static final class InstanceHolder {
    static final SettingImportEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingImportEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
