/*
 * A stateless Dagger factory supplying AnniversaryRepeatViewModel's key-set marker. It delegates
 * to KeyModule.provide(), and create() always returns one shared instance.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AnniversaryRepeatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // This boxes the primitive returned by provide() to fit Factory<Boolean>.
    return provide();
  }

  public static AnniversaryRepeatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnniversaryRepeatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder runs once, on first access from create(), which creates
   * the single INSTANCE lazily.
   */
  private static final class InstanceHolder {
    static final AnniversaryRepeatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnniversaryRepeatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
