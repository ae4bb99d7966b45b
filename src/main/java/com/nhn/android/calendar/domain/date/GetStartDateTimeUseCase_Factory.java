/*
 * Builds GetStartDateTimeUseCase for Dagger from a single dependency,
 * AdjustedMinuteOrDefaultUseCase: create wraps its provider, get resolves it and passes it to
 * newInstance, and newInstance calls the constructor.
 */
package com.nhn.android.calendar.domain.date;

import com.nhn.android.calendar.core.mobile.domain.date.AdjustedMinuteOrDefaultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStartDateTimeUseCase_Factory implements Factory<GetStartDateTimeUseCase> {
  private final Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider;

  public GetStartDateTimeUseCase_Factory(
      Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider) {
    this.adjustedMinuteOrDefaultUseCaseProvider = adjustedMinuteOrDefaultUseCaseProvider;
  }

  /**
   * Each call resolves the provider again and returns a new use case; this factory holds no cached
   * instance.
   */
  @Override
  public GetStartDateTimeUseCase get() {
    return newInstance(adjustedMinuteOrDefaultUseCaseProvider.get());
  }

  public static GetStartDateTimeUseCase_Factory create(
      Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteOrDefaultUseCaseProvider) {
    return new GetStartDateTimeUseCase_Factory(adjustedMinuteOrDefaultUseCaseProvider);
  }

  /**
   * Builds the use case directly from a ready dependency and skips the providers; being public and
   * static, it can also be called from outside the graph.
   */
  public static GetStartDateTimeUseCase newInstance(
      AdjustedMinuteOrDefaultUseCase adjustedMinuteOrDefaultUseCase) {
    return new GetStartDateTimeUseCase(adjustedMinuteOrDefaultUseCase);
  }
}
