/*
 * Supplies the KeyModule's boolean key-set entry to Dagger through one shared, stateless factory
 * instance. get() simply forwards to KeyModule.provide().
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AIScheduleConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  // Returns the single shared instance instead of allocating a new one. No state is held, so
  // sharing it across callers is harmless.
  public static AIScheduleConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance() {
    return AIScheduleConfirmViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: INSTANCE is created when this nested class is first touched, which happens
  // on the first create() call. JVM class initialisation makes that one-time creation thread-safe
  // without locking.
  private static final class InstanceHolder {
    static final AIScheduleConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AIScheduleConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
