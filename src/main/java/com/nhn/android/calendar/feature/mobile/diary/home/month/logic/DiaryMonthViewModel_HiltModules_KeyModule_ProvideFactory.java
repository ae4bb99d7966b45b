/*
 * Dagger factory for KeyModule's Boolean key-set entry: get() and provide() both return the value
 * from KeyModule.provide(), which is true. The factory keeps no state, so create() always returns
 * one shared instance. The holder class creates that instance the first time it is accessed.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryMonthViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryMonthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
