/*
 * Dagger factory for KeyModule's boolean key-set entry. get and provideValue both delegate to
 * KeyModule.provide. Because the factory holds no state, create always returns one shared
 * instance.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RepeatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static RepeatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideValue() {
    return RepeatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays building that single instance until create first touches it,
     * and JVM class initialization makes that creation happen once across threads.
     */
    static final RepeatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepeatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
