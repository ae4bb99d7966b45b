/*
 * Dagger factory for a use case with no constructor arguments; create() hands out one shared
 * factory, and each get() returns a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDiaryMonthMapUseCase_Factory implements Factory<GetDiaryMonthMapUseCase> {
  @Override
  public GetDiaryMonthMapUseCase get() {
    return newInstance();
  }

  public static GetDiaryMonthMapUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDiaryMonthMapUseCase newInstance() {
    return new GetDiaryMonthMapUseCase();
  }

  /**
   * Built on first use of create(); the factory has no fields to share.
   */
  private static final class InstanceHolder {
    static final GetDiaryMonthMapUseCase_Factory INSTANCE = new GetDiaryMonthMapUseCase_Factory();
  }
}
