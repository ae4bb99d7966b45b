/*
 * Dagger factory for GetDiaryMonthMapUseCase, which takes no dependencies, so create always
 * returns one shared factory while get builds a new use case each call.
 */
package com.nhn.android.calendar.domain.diary.month;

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
   * The holder defers building the shared factory until create first reads INSTANCE; JVM class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final GetDiaryMonthMapUseCase_Factory INSTANCE = new GetDiaryMonthMapUseCase_Factory();
  }
}
