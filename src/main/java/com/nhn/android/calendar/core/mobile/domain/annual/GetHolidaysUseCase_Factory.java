/*
 * Dagger factory for GetHolidaysUseCase, which needs three dependencies: an AnnualEventRepository,
 * a TimeZoneRepository, and a dispatcher qualified as the IO dispatcher. Each get() call reads all
 * three providers and passes their values to newInstance, producing a new use case every time.
 * Sharing of repository or dispatcher instances is decided by the providers supplied, not by this
 * class. Both create overloads return the same factory and differ only in whether javax.inject
 * providers are first adapted with asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.domain.annual;

import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetHolidaysUseCase_Factory implements Factory<GetHolidaysUseCase> {
  private final Provider<AnnualEventRepository> repositoryProvider;

  private final Provider<TimeZoneRepository> timeZoneRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHolidaysUseCase_Factory(Provider<AnnualEventRepository> repositoryProvider,
      Provider<TimeZoneRepository> timeZoneRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.timeZoneRepositoryProvider = timeZoneRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHolidaysUseCase get() {
    // Argument order must stay repository, time zone repository, dispatcher, since all three are
    // distinct types passed positionally to the constructor.
    return newInstance(repositoryProvider.get(), timeZoneRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHolidaysUseCase_Factory create(
      javax.inject.Provider<AnnualEventRepository> repositoryProvider,
      javax.inject.Provider<TimeZoneRepository> timeZoneRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each of the three javax.inject providers is adapted separately before reaching the
    // constructor.
    return new GetHolidaysUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(timeZoneRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetHolidaysUseCase_Factory create(
      Provider<AnnualEventRepository> repositoryProvider,
      Provider<TimeZoneRepository> timeZoneRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHolidaysUseCase_Factory(repositoryProvider, timeZoneRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static constructor path for callers that already hold all three resolved dependencies.
   */
  public static GetHolidaysUseCase newInstance(AnnualEventRepository repository,
      TimeZoneRepository timeZoneRepository, CoroutineDispatcher dispatcher) {
    return new GetHolidaysUseCase(repository, timeZoneRepository, dispatcher);
  }
}
