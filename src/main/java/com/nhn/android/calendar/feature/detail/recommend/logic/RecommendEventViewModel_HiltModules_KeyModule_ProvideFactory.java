/*
 * Stateless factory for KeyModule's boolean key-set entry. get() and provide() both return
 * KeyModule.provide(), and create() hands back one shared instance.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RecommendEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendEventViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final RecommendEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
