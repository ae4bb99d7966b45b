/*
 * Dagger factory that builds EventDbUpdater from four dependencies: the schedule repository, the
 * schedule and calendar BOs and the repeat-exception DAO. It stores one provider per dependency,
 * fixed at construction. Each get() asks every provider for a value in constructor-argument order
 * and passes them to newInstance. No instance is cached, so every call produces a new updater.
 */
package com.nhn.android.calendar.legacy.database;

import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDbUpdater_Factory implements Factory<EventDbUpdater> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<ScheduleBO> scheduleBoProvider;

  private final Provider<CalendarBO> calendarBoProvider;

  private final Provider<RepeatExceptionDAO> repeatExceptionDaoProvider;

  /**
   * Keeps the providers unresolved; dependencies are looked up only when get() runs.
   */
  public EventDbUpdater_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<ScheduleBO> scheduleBoProvider, Provider<CalendarBO> calendarBoProvider,
      Provider<RepeatExceptionDAO> repeatExceptionDaoProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.scheduleBoProvider = scheduleBoProvider;
    this.calendarBoProvider = calendarBoProvider;
    this.repeatExceptionDaoProvider = repeatExceptionDaoProvider;
  }

  @Override
  public EventDbUpdater get() {
    // Calls the four providers in constructor-parameter order, so a provider that throws stops
    // construction before any later provider is called.
    return newInstance(scheduleRepositoryProvider.get(), scheduleBoProvider.get(), calendarBoProvider.get(), repeatExceptionDaoProvider.get());
  }

  public static EventDbUpdater_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<ScheduleBO> scheduleBoProvider, Provider<CalendarBO> calendarBoProvider,
      Provider<RepeatExceptionDAO> repeatExceptionDaoProvider) {
    return new EventDbUpdater_Factory(scheduleRepositoryProvider, scheduleBoProvider, calendarBoProvider, repeatExceptionDaoProvider);
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, then builds the same
   * factory as create.
   */
  public static EventDbUpdater_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<ScheduleBO> scheduleBoProvider,
      javax.inject.Provider<CalendarBO> calendarBoProvider,
      javax.inject.Provider<RepeatExceptionDAO> repeatExceptionDaoProvider) {
    return new EventDbUpdater_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(scheduleBoProvider), Providers.asDaggerProvider(calendarBoProvider), Providers.asDaggerProvider(repeatExceptionDaoProvider));
  }

  /**
   * Static so that component code can build an updater from dependencies it already holds, without
   * a factory or providers.
   */
  public static EventDbUpdater newInstance(ScheduleRepository scheduleRepository,
      ScheduleBO scheduleBO, CalendarBO calendarBO, RepeatExceptionDAO repeatExceptionDAO) {
    return new EventDbUpdater(scheduleRepository, scheduleBO, calendarBO, repeatExceptionDAO);
  }
}
