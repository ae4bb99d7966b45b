/*
 * Supplies the key-set marker for FABViewModel as a Dagger factory. get delegates to
 * KeyModule.provide, which returns true.
 */
package com.nhn.android.calendar.feature.main.fab.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FABViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so create hands out one shared instance that the nested holder
   * class builds on first use.
   */
  public static FABViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FABViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FABViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FABViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
