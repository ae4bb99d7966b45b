/*
 * Creates DefaultLocalAlarmRepository objects wired to an EventDAO, a LocalAlarmDAO and a
 * LocalAlarmHistoryDAO. The three providers are captured in the constructor and drawn from on
 * every get(), which hands the resolved DAOs to newInstance in the order event, alarm, alarm
 * history. createFromJavax differs from create only in adapting javax.inject providers before
 * storing them.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO;
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmHistoryDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultLocalAlarmRepository_Factory implements Factory<DefaultLocalAlarmRepository> {
  /**
   * Providers rather than instances are kept, so nothing is resolved until a repository is
   * actually requested.
   */
  private final Provider<EventDAO> eventDAOProvider;

  private final Provider<LocalAlarmDAO> localAlarmDAOProvider;

  private final Provider<LocalAlarmHistoryDAO> localAlarmHistoryDAOProvider;

  public DefaultLocalAlarmRepository_Factory(Provider<EventDAO> eventDAOProvider,
      Provider<LocalAlarmDAO> localAlarmDAOProvider,
      Provider<LocalAlarmHistoryDAO> localAlarmHistoryDAOProvider) {
    this.eventDAOProvider = eventDAOProvider;
    this.localAlarmDAOProvider = localAlarmDAOProvider;
    this.localAlarmHistoryDAOProvider = localAlarmHistoryDAOProvider;
  }

  @Override
  public DefaultLocalAlarmRepository get() {
    // Arguments are evaluated left to right, so LocalAlarmDAO is fetched after EventDAO and before
    // LocalAlarmHistoryDAO. An exception from any provider aborts construction and propagates to
    // the caller.
    return newInstance(eventDAOProvider.get(), localAlarmDAOProvider.get(), localAlarmHistoryDAOProvider.get());
  }

  public static DefaultLocalAlarmRepository_Factory create(Provider<EventDAO> eventDAOProvider,
      Provider<LocalAlarmDAO> localAlarmDAOProvider,
      Provider<LocalAlarmHistoryDAO> localAlarmHistoryDAOProvider) {
    return new DefaultLocalAlarmRepository_Factory(eventDAOProvider, localAlarmDAOProvider, localAlarmHistoryDAOProvider);
  }

  public static DefaultLocalAlarmRepository_Factory createFromJavax(
      javax.inject.Provider<EventDAO> eventDAOProvider,
      javax.inject.Provider<LocalAlarmDAO> localAlarmDAOProvider,
      javax.inject.Provider<LocalAlarmHistoryDAO> localAlarmHistoryDAOProvider) {
    return new DefaultLocalAlarmRepository_Factory(Providers.asDaggerProvider(eventDAOProvider), Providers.asDaggerProvider(localAlarmDAOProvider), Providers.asDaggerProvider(localAlarmHistoryDAOProvider));
  }

  /**
   * Passes its arguments straight through, so the repository's constructor sees them in exactly
   * this order.
   */
  public static DefaultLocalAlarmRepository newInstance(EventDAO eventDAO,
      LocalAlarmDAO localAlarmDAO, LocalAlarmHistoryDAO localAlarmHistoryDAO) {
    return new DefaultLocalAlarmRepository(eventDAO, localAlarmDAO, localAlarmHistoryDAO);
  }
}
