/*
 * Factory for KeyModule's key-set entry. get returns true by calling the module's static provide.
 * The factory has no state, so create hands out one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class TodoHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideTodoHomeViewModelKey();
  }

  public static TodoHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean proxyProvideTodoHomeViewModelKey() {
    return TodoHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder delays creating the shared instance until create first touches it, and class
   * initialization ensures the instance is created only once.
   */
  private static final class InstanceHolder {
    static final TodoHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodoHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
