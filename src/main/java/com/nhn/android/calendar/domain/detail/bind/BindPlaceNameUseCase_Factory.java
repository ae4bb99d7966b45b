/*
 * Hands out new BindPlaceNameUseCase objects, which take no dependencies, from a single factory
 * that create() returns for every caller.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindPlaceNameUseCase_Factory implements Factory<BindPlaceNameUseCase> {
  @Override
  public BindPlaceNameUseCase get() {
    // Each call builds a separate use case; only the factory object is shared.
    return newInstance();
  }

  public static BindPlaceNameUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindPlaceNameUseCase newInstance() {
    return new BindPlaceNameUseCase();
  }

  private static final class InstanceHolder {
    static final BindPlaceNameUseCase_Factory INSTANCE = new BindPlaceNameUseCase_Factory();
  }
}
