/*
 * Builds GetStartDateTimeUseCase for Dagger from an AdjustedMinuteOrDefaultUseCase, which itself
 * takes an AdjustedMinuteUseCase, as its factory shows. Together they form a short chain of date
 * use cases. The stored provider is read on each get() call, and the value is passed to
 * newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStartDateTimeUseCase_Factory implements Factory<GetStartDateTimeUseCase> {
  private final Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefault;

  public GetStartDateTimeUseCase_Factory(
      Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefault) {
    this.adjustedMinuteOrDefault = adjustedMinuteOrDefault;
  }

  @Override
  public GetStartDateTimeUseCase get() {
    // Nothing is cached: each call does a fresh provider lookup and returns a new use case.
    return newInstance(adjustedMinuteOrDefault.get());
  }

  /**
   * Converts a javax.inject provider into Dagger's Provider, so both create overloads share one
   * constructor.
   */
  public static GetStartDateTimeUseCase_Factory create(
      javax.inject.Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefault) {
    return new GetStartDateTimeUseCase_Factory(Providers.asDaggerProvider(adjustedMinuteOrDefault));
  }

  public static GetStartDateTimeUseCase_Factory create(
      Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefault) {
    return new GetStartDateTimeUseCase_Factory(adjustedMinuteOrDefault);
  }

  public static GetStartDateTimeUseCase newInstance(
      AdjustedMinuteOrDefaultUseCase adjustedMinuteOrDefault) {
    return new GetStartDateTimeUseCase(adjustedMinuteOrDefault);
  }
}
