package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for a use case with no dependencies. create() always returns the same factory,
 * while get() builds a new use case each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRepeatRemoveOptionArrayResUseCase_Factory implements Factory<GetRepeatRemoveOptionArrayResUseCase> {
  public static GetRepeatRemoveOptionArrayResUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRepeatRemoveOptionArrayResUseCase newInstance() {
    return new GetRepeatRemoveOptionArrayResUseCase();
  }

  @Override
  public GetRepeatRemoveOptionArrayResUseCase get() {
    return newInstance();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final GetRepeatRemoveOptionArrayResUseCase_Factory INSTANCE = new GetRepeatRemoveOptionArrayResUseCase_Factory();
  }
}
