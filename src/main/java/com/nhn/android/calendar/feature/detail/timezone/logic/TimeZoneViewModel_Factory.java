/*
 * Builds TimeZoneViewModel instances for Dagger. The factory holds one provider for each
 * constructor argument. Each get call pulls a value from both providers and passes them to
 * newInstance, which calls the constructor. create and createFromJavaxProviders are static
 * builders; the second first wraps javax.inject providers as Dagger providers.
 */
package com.nhn.android.calendar.feature.detail.timezone.logic;

import com.nhn.android.calendar.core.mobile.domain.timezone.GetTimeZoneUseCase;
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeZoneViewModel_Factory implements Factory<TimeZoneViewModel> {
  private final Provider<GetTimeZoneUseCase> getTimeZoneUseCaseProvider;

  private final Provider<TimeZoneRepository> timeZoneRepositoryProvider;

  public TimeZoneViewModel_Factory(Provider<GetTimeZoneUseCase> getTimeZoneUseCaseProvider,
      Provider<TimeZoneRepository> timeZoneRepositoryProvider) {
    this.getTimeZoneUseCaseProvider = getTimeZoneUseCaseProvider;
    this.timeZoneRepositoryProvider = timeZoneRepositoryProvider;
  }

  @Override
  public TimeZoneViewModel get() {
    // A new view model is made on every call. Whether the use case and repository are shared
    // between view models depends on how their providers are scoped.
    return newInstance(getTimeZoneUseCaseProvider.get(), timeZoneRepositoryProvider.get());
  }

  public static TimeZoneViewModel_Factory create(
      Provider<GetTimeZoneUseCase> getTimeZoneUseCaseProvider,
      Provider<TimeZoneRepository> timeZoneRepositoryProvider) {
    return new TimeZoneViewModel_Factory(getTimeZoneUseCaseProvider, timeZoneRepositoryProvider);
  }

  public static TimeZoneViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<GetTimeZoneUseCase> getTimeZoneUseCaseProvider,
      javax.inject.Provider<TimeZoneRepository> timeZoneRepositoryProvider) {
    return new TimeZoneViewModel_Factory(Providers.asDaggerProvider(getTimeZoneUseCaseProvider), Providers.asDaggerProvider(timeZoneRepositoryProvider));
  }

  /**
   * Argument order matches the TimeZoneViewModel constructor: use case first, repository second.
   */
  public static TimeZoneViewModel newInstance(GetTimeZoneUseCase getTimeZoneUseCase,
      TimeZoneRepository timeZoneRepository) {
    return new TimeZoneViewModel(getTimeZoneUseCase, timeZoneRepository);
  }
}
