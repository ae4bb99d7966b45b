/*
 * Dagger factory for the KeyModule key-set entry: get boxes the boolean returned by
 * KeyModule.provide, which is always true. The factory keeps no state and is shared through
 * create's lazily loaded holder.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class AIScheduleWriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static AIScheduleWriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Returns the unboxed value for callers that want it without going through get.
  public static boolean provideKeySetValue() {
    return AIScheduleWriteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AIScheduleWriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AIScheduleWriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
