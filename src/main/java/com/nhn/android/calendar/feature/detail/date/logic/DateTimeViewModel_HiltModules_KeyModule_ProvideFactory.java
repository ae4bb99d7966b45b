/*
 * Dagger factory for KeyModule.provide, the key-set entry for DateTimeViewModel. It has no inputs,
 * so create hands out one shared instance, and get just forwards to the module method, which
 * always returns true.
 */
package com.nhn.android.calendar.feature.detail.date.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DateTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DateTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DateTimeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class so the shared factory is built only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final DateTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
