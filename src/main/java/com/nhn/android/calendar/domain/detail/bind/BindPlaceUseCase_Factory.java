/*
 * Supplies BindPlaceUseCase instances to Dagger through a factory with no dependencies. create()
 * hands out one shared factory object, and each get() call through it builds a new use case by
 * delegating to newInstance().
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata()
public final class BindPlaceUseCase_Factory implements Factory<BindPlaceUseCase> {
  @Override
  public BindPlaceUseCase get() {
    return newInstance();
  }

  public static BindPlaceUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path for building the use case without a factory object; it takes no arguments and
   * keeps no state.
   */
  public static BindPlaceUseCase newInstance() {
    return new BindPlaceUseCase();
  }

  /**
   * Initialized on the first create() call. JVM class initialization makes creating the
   * single factory thread-safe.
   */
  private static final class InstanceHolder {
    static final BindPlaceUseCase_Factory INSTANCE = new BindPlaceUseCase_Factory();
  }
}
