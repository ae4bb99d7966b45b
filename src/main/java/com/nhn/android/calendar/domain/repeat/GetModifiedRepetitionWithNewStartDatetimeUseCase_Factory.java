/*
 * Supplies GetModifiedRepetitionWithNewStartDatetimeUseCase objects that need no dependencies.
 * get() and newInstance() each call the no-argument constructor, so every call yields a new
 * object, while create() hands back one shared, stateless factory.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetModifiedRepetitionWithNewStartDatetimeUseCase_Factory implements Factory<GetModifiedRepetitionWithNewStartDatetimeUseCase> {
  @Override
  public GetModifiedRepetitionWithNewStartDatetimeUseCase get() {
    return newInstance();
  }

  public static GetModifiedRepetitionWithNewStartDatetimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetModifiedRepetitionWithNewStartDatetimeUseCase newInstance() {
    return new GetModifiedRepetitionWithNewStartDatetimeUseCase();
  }

  /**
   * The holder idiom makes the JVM build INSTANCE on first access, only once, and without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final GetModifiedRepetitionWithNewStartDatetimeUseCase_Factory INSTANCE = new GetModifiedRepetitionWithNewStartDatetimeUseCase_Factory();
  }
}
