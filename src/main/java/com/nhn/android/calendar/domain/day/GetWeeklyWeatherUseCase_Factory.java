/*
 * Supplies GetWeeklyWeatherUseCase, which takes no constructor arguments, through a single lazily
 * created factory; get returns a new use case each time.
 */
package com.nhn.android.calendar.domain.day;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWeeklyWeatherUseCase_Factory implements Factory<GetWeeklyWeatherUseCase> {
  @Override
  public GetWeeklyWeatherUseCase get() {
    return newInstance();
  }

  public static GetWeeklyWeatherUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetWeeklyWeatherUseCase newInstance() {
    return new GetWeeklyWeatherUseCase();
  }

  /**
   * JVM class initialisation creates INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final GetWeeklyWeatherUseCase_Factory INSTANCE = new GetWeeklyWeatherUseCase_Factory();
  }
}
