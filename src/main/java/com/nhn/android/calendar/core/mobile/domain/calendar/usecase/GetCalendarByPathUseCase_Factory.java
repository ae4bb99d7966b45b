/*
 * Produces GetCalendarByPathUseCase instances for Dagger. It keeps a CalendarRepository provider
 * and a CoroutineDispatcher provider, and its qualifier metadata names IoDispatcher. Each get()
 * pulls one value from each provider and builds the use case through newInstance. The static
 * create methods are the usual way to obtain the factory, and the javax variant adapts its
 * providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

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
public final class GetCalendarByPathUseCase_Factory implements Factory<GetCalendarByPathUseCase> {
  /**
   * Queried once per get() call; the factory never reuses an earlier result.
   */
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCalendarByPathUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCalendarByPathUseCase get() {
    // The repository is resolved before the dispatcher, and the new use case gets both values.
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCalendarByPathUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCalendarByPathUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  public static GetCalendarByPathUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both javax.inject providers pass through Providers.asDaggerProvider before construction.
    return new GetCalendarByPathUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Calls the constructor directly, so callers with ready values can skip the providers.
   */
  public static GetCalendarByPathUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new GetCalendarByPathUseCase(calendarRepository, dispatcher);
  }
}
