/*
 * Supplies the boolean key-set entry for HabitTemplateViewModel by delegating to
 * KeyModule.provide, which returns true. The factory holds no state, so create hands back one
 * shared instance from InstanceHolder. That instance is created lazily, on first access, through
 * class initialization.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HabitTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HabitTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HabitTemplateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HabitTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HabitTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
