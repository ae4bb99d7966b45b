/*
 * Dagger factory assembling DefaultCalendarChangeLogRepository from an EventChangeDAO and a
 * CalendarChangeDAO. Both providers are saved in the constructor and resolved only when get()
 * runs, event DAO first. newInstance then passes them to the repository constructor in that order.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarChangeDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCalendarChangeLogRepository_Factory implements Factory<DefaultCalendarChangeLogRepository> {
  /**
   * The event DAO provider comes first in every signature here; keep that order when editing,
   * because constructor arguments are matched by position.
   */
  private final Provider<EventChangeDAO> eventChangeDaoProvider;

  private final Provider<CalendarChangeDAO> calendarChangeDaoProvider;

  public DefaultCalendarChangeLogRepository_Factory(
      Provider<EventChangeDAO> eventChangeDaoProvider,
      Provider<CalendarChangeDAO> calendarChangeDaoProvider) {
    this.eventChangeDaoProvider = eventChangeDaoProvider;
    this.calendarChangeDaoProvider = calendarChangeDaoProvider;
  }

  @Override
  public DefaultCalendarChangeLogRepository get() {
    // Resolves both DAOs on each call and returns a new repository; the factory does no caching.
    return newInstance(eventChangeDaoProvider.get(), calendarChangeDaoProvider.get());
  }

  public static DefaultCalendarChangeLogRepository_Factory create(
      Provider<EventChangeDAO> eventChangeDaoProvider,
      Provider<CalendarChangeDAO> calendarChangeDaoProvider) {
    return new DefaultCalendarChangeLogRepository_Factory(eventChangeDaoProvider, calendarChangeDaoProvider);
  }

  public static DefaultCalendarChangeLogRepository_Factory create(
      javax.inject.Provider<EventChangeDAO> eventChangeDaoProvider,
      javax.inject.Provider<CalendarChangeDAO> calendarChangeDaoProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider.
    return new DefaultCalendarChangeLogRepository_Factory(Providers.asDaggerProvider(eventChangeDaoProvider), Providers.asDaggerProvider(calendarChangeDaoProvider));
  }

  public static DefaultCalendarChangeLogRepository newInstance(EventChangeDAO eventChangeDao,
      CalendarChangeDAO calendarChangeDao) {
    // Can be called directly with already-resolved DAOs.
    return new DefaultCalendarChangeLogRepository(eventChangeDao, calendarChangeDao);
  }
}
