/*
 * Supplies KeyModule's boolean marker to the graph. get and the static provide both delegate to
 * KeyModule.provide, and create hands back one shared instance, because the factory has no state.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CalendarListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not loaded until create first reads INSTANCE. Java's class initialization
   * therefore builds the singleton lazily, exactly once and thread-safely.
   */
  private static final class InstanceHolder {
    static final CalendarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
