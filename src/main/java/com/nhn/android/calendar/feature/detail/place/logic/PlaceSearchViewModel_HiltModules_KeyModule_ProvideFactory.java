/*
 * Supplies the Boolean key-set entry for PlaceSearchViewModel by delegating to KeyModule.provide.
 * The factory has no fields, so create always returns the one instance held lazily by
 * InstanceHolder instead of allocating a new one.
 */
package com.nhn.android.calendar.feature.detail.place.logic;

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
public final class PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide to fit Factory<Boolean>.
    return provide();
  }

  public static PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initialises on first access, so INSTANCE is created once without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaceSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
