/*
 * Factory for RepeatEndViewModel's key-set entry. get boxes the value of KeyModule.provide, which
 * is always true. create returns one shared instance from InstanceHolder. The KeySet qualifier in
 * the metadata sends the entry to the key set rather than to the view model map.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RepeatEndViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RepeatEndViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RepeatEndViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RepeatEndViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepeatEndViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
