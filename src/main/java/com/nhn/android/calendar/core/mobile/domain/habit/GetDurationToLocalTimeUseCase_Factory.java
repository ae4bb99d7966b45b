/*
 * Provides GetDurationToLocalTimeUseCase through a single shared factory. Since the use case takes
 * no arguments, get() just calls newInstance(), returning a new object each time.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDurationToLocalTimeUseCase_Factory implements Factory<GetDurationToLocalTimeUseCase> {
  @Override
  public GetDurationToLocalTimeUseCase get() {
    return newInstance();
  }

  public static GetDurationToLocalTimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDurationToLocalTimeUseCase newInstance() {
    return new GetDurationToLocalTimeUseCase();
  }

  /**
   * The lazily initialized holder creates the factory on the first create() call, and the JVM runs
   * that initialization exactly once.
   */
  private static final class InstanceHolder {
    static final GetDurationToLocalTimeUseCase_Factory INSTANCE = new GetDurationToLocalTimeUseCase_Factory();
  }
}
