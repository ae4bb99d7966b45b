/*
 * Supplies GetEventShortUrlUseCase to Dagger from six dependencies: a coroutine dispatcher, the
 * event, calendar and repeat-exception DAOs, a ScheduleBO and a CalDAV API client. create stores
 * one provider per dependency, get resolves all six and passes them to newInstance, and
 * newInstance calls the constructor with them in the same order.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists both IoDispatcher and javax.inject.Named, so the bindings behind these providers are
 * matched by those qualifiers as well as by type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.IoDispatcher",
    "javax.inject.Named"
})
@DaggerGenerated
public final class GetEventShortUrlUseCase_Factory implements Factory<GetEventShortUrlUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<EventDAO> eventDAOProvider;

  private final Provider<CalendarDAO> calendarDAOProvider;

  private final Provider<ScheduleBO> scheduleBOProvider;

  private final Provider<RepeatExceptionDAO> repeatExceptionDAOProvider;

  private final Provider<CalDavApiClient> calDavApiClientProvider;

  // Providers are only stored here; none is resolved until get runs, so building the factory
  // creates no DAO or client.
  public GetEventShortUrlUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<EventDAO> eventDAOProvider, Provider<CalendarDAO> calendarDAOProvider,
      Provider<ScheduleBO> scheduleBOProvider,
      Provider<RepeatExceptionDAO> repeatExceptionDAOProvider,
      Provider<CalDavApiClient> calDavApiClientProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.eventDAOProvider = eventDAOProvider;
    this.calendarDAOProvider = calendarDAOProvider;
    this.scheduleBOProvider = scheduleBOProvider;
    this.repeatExceptionDAOProvider = repeatExceptionDAOProvider;
    this.calDavApiClientProvider = calDavApiClientProvider;
  }

  // Resolves all six providers on every call, in constructor order, and returns a new use case; if
  // any provider throws, the exception leaves get before the constructor runs.
  @Override
  public GetEventShortUrlUseCase get() {
    return newInstance(coroutineDispatcherProvider.get(), eventDAOProvider.get(), calendarDAOProvider.get(), scheduleBOProvider.get(), repeatExceptionDAOProvider.get(), calDavApiClientProvider.get());
  }

  public static GetEventShortUrlUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<EventDAO> eventDAOProvider, Provider<CalendarDAO> calendarDAOProvider,
      Provider<ScheduleBO> scheduleBOProvider,
      Provider<RepeatExceptionDAO> repeatExceptionDAOProvider,
      Provider<CalDavApiClient> calDavApiClientProvider) {
    return new GetEventShortUrlUseCase_Factory(coroutineDispatcherProvider, eventDAOProvider, calendarDAOProvider, scheduleBOProvider, repeatExceptionDAOProvider, calDavApiClientProvider);
  }

  // The six arguments must stay in the constructor's order, because get passes the resolved values
  // by position.
  public static GetEventShortUrlUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      EventDAO eventDAO, CalendarDAO calendarDAO, ScheduleBO scheduleBO,
      RepeatExceptionDAO repeatExceptionDAO, CalDavApiClient calDavApiClient) {
    return new GetEventShortUrlUseCase(coroutineDispatcher, eventDAO, calendarDAO, scheduleBO, repeatExceptionDAO, calDavApiClient);
  }
}
