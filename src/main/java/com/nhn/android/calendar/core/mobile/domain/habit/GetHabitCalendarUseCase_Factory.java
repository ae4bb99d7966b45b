/*
 * Builds GetHabitCalendarUseCase for Dagger from a CalendarRepository provider and a
 * CoroutineDispatcher provider. The factory only keeps the two providers. Each get() asks both
 * providers for a value at that moment and passes the results to newInstance(), which is the sole
 * caller of the use case constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that one of the injected dependencies is marked with the IoDispatcher qualifier.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
public final class GetHabitCalendarUseCase_Factory implements Factory<GetHabitCalendarUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitCalendarUseCase_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new use case on every call, with the repository first and the dispatcher second, as
   * the constructor expects. Any sharing of those two objects comes from their providers.
   */
  @Override
  public GetHabitCalendarUseCase get() {
    return newInstance(calendarRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitCalendarUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitCalendarUseCase_Factory(calendarRepositoryProvider, dispatcherProvider);
  }

  /**
   * Converts both javax.inject providers with Providers.asDaggerProvider, so the factory works the
   * same as one made through create().
   */
  public static GetHabitCalendarUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitCalendarUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Lets callers that already hold a repository and a dispatcher construct the use case directly,
   * without going through providers.
   */
  public static GetHabitCalendarUseCase newInstance(CalendarRepository calendarRepository,
      CoroutineDispatcher dispatcher) {
    return new GetHabitCalendarUseCase(calendarRepository, dispatcher);
  }
}
