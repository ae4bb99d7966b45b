/*
 * Lets Dagger create AdjustedMinuteOrDefaultUseCase, whose only dependency is an
 * AdjustedMinuteUseCase. The provider given at construction is queried on every get() call, and
 * the result is passed to newInstance. The create overloads accept either javax.inject or Dagger
 * providers.
 */
package com.nhn.android.calendar.core.mobile.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata is empty, so the dependency is injected without a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustedMinuteOrDefaultUseCase_Factory implements Factory<AdjustedMinuteOrDefaultUseCase> {
  private final Provider<AdjustedMinuteUseCase> adjustedMinute;

  public AdjustedMinuteOrDefaultUseCase_Factory(Provider<AdjustedMinuteUseCase> adjustedMinute) {
    this.adjustedMinute = adjustedMinute;
  }

  @Override
  public AdjustedMinuteOrDefaultUseCase get() {
    // Builds a new use case object on each call; the AdjustedMinuteUseCase it receives is whatever
    // the provider returns.
    return newInstance(adjustedMinute.get());
  }

  public static AdjustedMinuteOrDefaultUseCase_Factory create(
      javax.inject.Provider<AdjustedMinuteUseCase> adjustedMinute) {
    return new AdjustedMinuteOrDefaultUseCase_Factory(Providers.asDaggerProvider(adjustedMinute));
  }

  public static AdjustedMinuteOrDefaultUseCase_Factory create(
      Provider<AdjustedMinuteUseCase> adjustedMinute) {
    return new AdjustedMinuteOrDefaultUseCase_Factory(adjustedMinute);
  }

  public static AdjustedMinuteOrDefaultUseCase newInstance(AdjustedMinuteUseCase adjustedMinute) {
    return new AdjustedMinuteOrDefaultUseCase(adjustedMinute);
  }
}
