/*
 * Assembles GetDefaultScheduleCalendarUseCase for Dagger from four providers:
 * SelectedCalendarHandler, CalendarRepository, GetLastUsedCalendarUseCase and CoroutineDispatcher,
 * with IoDispatcher named in the qualifier metadata. The constructor and both create methods only
 * store the providers. Work happens in get(), which resolves all four in a fixed order and passes
 * the results to newInstance. Because one dependency is itself a use case, each get() may build
 * that object too. No instance is retained between calls.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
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
public final class GetDefaultScheduleCalendarUseCase_Factory implements Factory<GetDefaultScheduleCalendarUseCase> {
  /**
   * The selected-calendar handler comes from its provider on each get(), so the use case receives
   * whatever instance that provider supplies at the time of the call.
   */
  private final Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Supplies another use case as a dependency, so creating this one also causes that provider's
   * own construction to run.
   */
  private final Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetDefaultScheduleCalendarUseCase_Factory(
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.selectedCalendarHandlerProvider = selectedCalendarHandlerProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getLastUsedCalendarProvider = getLastUsedCalendarProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetDefaultScheduleCalendarUseCase get() {
    // Providers are queried left to right: handler, repository, last-used use case, dispatcher.
    // This order must match newInstance's parameters, or values would land in the wrong slots.
    return newInstance(selectedCalendarHandlerProvider.get(), calendarRepositoryProvider.get(), getLastUsedCalendarProvider.get(), ioDispatcherProvider.get());
  }

  public static GetDefaultScheduleCalendarUseCase_Factory create(
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetDefaultScheduleCalendarUseCase_Factory(selectedCalendarHandlerProvider, calendarRepositoryProvider, getLastUsedCalendarProvider, ioDispatcherProvider);
  }

  public static GetDefaultScheduleCalendarUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each of the four javax.inject providers is wrapped with Providers.asDaggerProvider, so both
    // creation paths store the same provider type.
    return new GetDefaultScheduleCalendarUseCase_Factory(Providers.asDaggerProvider(selectedCalendarHandlerProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(getLastUsedCalendarProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Static constructor wrapper that takes the four resolved values directly; get() delegates here
   * after resolving each provider.
   */
  public static GetDefaultScheduleCalendarUseCase newInstance(
      SelectedCalendarHandler selectedCalendarHandler, CalendarRepository calendarRepository,
      GetLastUsedCalendarUseCase getLastUsedCalendar, CoroutineDispatcher ioDispatcher) {
    return new GetDefaultScheduleCalendarUseCase(selectedCalendarHandler, calendarRepository, getLastUsedCalendar, ioDispatcher);
  }
}
