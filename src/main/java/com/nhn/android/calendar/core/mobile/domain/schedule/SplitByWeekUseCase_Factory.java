/*
 * Builds SplitByWeekUseCase instances for Dagger from a single provider of
 * GetDisplayEndDateTimeUseCase. get() pulls the dependency and hands it to newInstance, and both
 * static constructors wrap the provider in a new factory.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.mobile.domain.date.GetDisplayEndDateTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplitByWeekUseCase_Factory implements Factory<SplitByWeekUseCase> {
  /**
   * Asked again on every get(), so the factory itself keeps no use case instance.
   */
  private final Provider<GetDisplayEndDateTimeUseCase> getDisplayEndDateTimeProvider;

  public SplitByWeekUseCase_Factory(
      Provider<GetDisplayEndDateTimeUseCase> getDisplayEndDateTimeProvider) {
    this.getDisplayEndDateTimeProvider = getDisplayEndDateTimeProvider;
  }

  @Override
  public SplitByWeekUseCase get() {
    return newInstance(getDisplayEndDateTimeProvider.get());
  }

  public static SplitByWeekUseCase_Factory create(
      Provider<GetDisplayEndDateTimeUseCase> getDisplayEndDateTimeProvider) {
    return new SplitByWeekUseCase_Factory(getDisplayEndDateTimeProvider);
  }

  public static SplitByWeekUseCase_Factory createFromJavax(
      javax.inject.Provider<GetDisplayEndDateTimeUseCase> getDisplayEndDateTimeProvider) {
    // Adapts a javax.inject provider through Providers.asDaggerProvider so both provider styles
    // end up behind the same field.
    return new SplitByWeekUseCase_Factory(Providers.asDaggerProvider(getDisplayEndDateTimeProvider));
  }

  /**
   * Direct construction path, also usable without any provider.
   */
  public static SplitByWeekUseCase newInstance(
      GetDisplayEndDateTimeUseCase getDisplayEndDateTime) {
    return new SplitByWeekUseCase(getDisplayEndDateTime);
  }
}
