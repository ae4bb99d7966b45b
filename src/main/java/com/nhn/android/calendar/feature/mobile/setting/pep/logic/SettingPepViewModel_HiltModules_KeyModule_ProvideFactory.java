/*
 * Supplies the KeyModule map value for SettingPepViewModel as a Factory<Boolean>. Both get() and
 * the static provide() delegate to KeyModule.provide(), so the value is always true.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingPepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingPepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingPepViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating INSTANCE until create() first touches it, using the JVM's
  // lazy class initialization.
  private static final class InstanceHolder {
    static final SettingPepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingPepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
