/*
 * Exposes KeyModule.provide, which always returns true, as a Boolean factory. create returns one
 * shared instance from InstanceHolder, built when that holder class is first initialized, and each
 * get() boxes the same true value.
 */
package com.nhn.android.calendar.feature.main.drawer.logic;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrawerViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays building INSTANCE until create first reads it.
  private static final class InstanceHolder {
    static final DrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
