/*
 * Exposes KeyModule's key-set entry as a Factory of Boolean under the HiltViewModelMap.KeySet
 * qualifier. get and provide both return KeyModule.provide, which is always true. create returns a
 * single shared instance kept in a lazily initialized holder class.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class TimetableTopBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimetableTopBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Boxing to Boolean happens in get; this static form returns the primitive.
  public static boolean provide() {
    return TimetableTopBarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimetableTopBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimetableTopBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
