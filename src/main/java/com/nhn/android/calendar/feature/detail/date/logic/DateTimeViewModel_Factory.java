/*
 * Dagger factory for DateTimeViewModel with one dependency, DateTimeUseCases, which get pulls from
 * the provider on each call, so every get builds a new view model with whatever instance the
 * provider then returns.
 */
package com.nhn.android.calendar.feature.detail.date.logic;

import com.nhn.android.calendar.domain.date.DateTimeUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateTimeViewModel_Factory implements Factory<DateTimeViewModel> {
  private final Provider<DateTimeUseCases> usecasesProvider;

  public DateTimeViewModel_Factory(Provider<DateTimeUseCases> usecasesProvider) {
    this.usecasesProvider = usecasesProvider;
  }

  @Override
  public DateTimeViewModel get() {
    return newInstance(usecasesProvider.get());
  }

  public static DateTimeViewModel_Factory create(Provider<DateTimeUseCases> usecasesProvider) {
    return new DateTimeViewModel_Factory(usecasesProvider);
  }

  /**
   * Overload taking a javax.inject.Provider, adapted to Dagger's own Provider type before the
   * factory is built, so both provider kinds give the same factory.
   */
  public static DateTimeViewModel_Factory create(
      javax.inject.Provider<DateTimeUseCases> usecasesProvider) {
    return new DateTimeViewModel_Factory(Providers.asDaggerProvider(usecasesProvider));
  }

  /**
   * Static constructor path that get uses; callers that already hold a DateTimeUseCases can skip
   * the provider.
   */
  public static DateTimeViewModel newInstance(DateTimeUseCases usecases) {
    return new DateTimeViewModel(usecases);
  }
}
