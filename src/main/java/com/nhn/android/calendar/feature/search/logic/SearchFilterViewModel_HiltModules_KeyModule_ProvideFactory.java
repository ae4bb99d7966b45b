/*
 * Dagger factory for the boolean that KeyModule contributes to the key set. It needs no inputs, so
 * create() returns one shared instance from a lazily initialised holder class, and get() boxes the
 * value from the static provide().
 */
package com.nhn.android.calendar.feature.search.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, so this always returns what that method returns.
   */
  public static boolean provide() {
    return SearchFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
