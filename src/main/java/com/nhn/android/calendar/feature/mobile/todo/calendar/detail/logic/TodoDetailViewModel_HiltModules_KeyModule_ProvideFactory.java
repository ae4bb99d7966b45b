/*
 * Supplies KeyModule's true marker as a Boolean factory; create always returns one shared
 * instance, made lazily on first access through the holder class.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyValue();
  }

  public static TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path that calls KeyModule.provide directly, so the value is always true.
   */
  public static boolean provideKeyValue() {
    return TodoDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
