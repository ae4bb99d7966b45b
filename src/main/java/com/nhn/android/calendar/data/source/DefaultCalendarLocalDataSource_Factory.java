/*
 * Builds a DefaultCalendarLocalDataSource from four dependencies, each held behind its own
 * provider: a CalendarBO, a CalendarDAO, a CalendarMemberDAO and an ExternalAccountDAO. The
 * binding is unscoped, so each get() draws from all four providers and returns a new data source.
 * The create overloads accept either dagger or javax providers and store them in one form.
 */
package com.nhn.android.calendar.data.source;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO;
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountDAO;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCalendarLocalDataSource_Factory implements Factory<DefaultCalendarLocalDataSource> {
  /**
   * The four provider fields are read only in get(), once each per call, in the order the
   * constructor expects.
   */
  private final Provider<CalendarBO> calendarBOProvider;

  private final Provider<CalendarDAO> calendarDaoProvider;

  private final Provider<CalendarMemberDAO> calendarMemberDaoProvider;

  private final Provider<ExternalAccountDAO> externalAccountDaoProvider;

  public DefaultCalendarLocalDataSource_Factory(Provider<CalendarBO> calendarBOProvider,
      Provider<CalendarDAO> calendarDaoProvider,
      Provider<CalendarMemberDAO> calendarMemberDaoProvider,
      Provider<ExternalAccountDAO> externalAccountDaoProvider) {
    this.calendarBOProvider = calendarBOProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.calendarMemberDaoProvider = calendarMemberDaoProvider;
    this.externalAccountDaoProvider = externalAccountDaoProvider;
  }

  @Override
  public DefaultCalendarLocalDataSource get() {
    // The providers are called left to right, CalendarBO first and ExternalAccountDAO last. The
    // values are passed positionally, so newInstance's parameter order must match the data source
    // constructor.
    return newInstance(calendarBOProvider.get(), calendarDaoProvider.get(), calendarMemberDaoProvider.get(), externalAccountDaoProvider.get());
  }

  public static DefaultCalendarLocalDataSource_Factory create(
      Provider<CalendarBO> calendarBOProvider, Provider<CalendarDAO> calendarDaoProvider,
      Provider<CalendarMemberDAO> calendarMemberDaoProvider,
      Provider<ExternalAccountDAO> externalAccountDaoProvider) {
    // Stores the given providers as they are; no dependency is resolved until get() runs.
    return new DefaultCalendarLocalDataSource_Factory(calendarBOProvider, calendarDaoProvider, calendarMemberDaoProvider, externalAccountDaoProvider);
  }

  public static DefaultCalendarLocalDataSource_Factory create(
      javax.inject.Provider<CalendarBO> calendarBOProvider,
      javax.inject.Provider<CalendarDAO> calendarDaoProvider,
      javax.inject.Provider<CalendarMemberDAO> calendarMemberDaoProvider,
      javax.inject.Provider<ExternalAccountDAO> externalAccountDaoProvider) {
    // Each javax provider is wrapped on its own. With four wrappers in one argument list, keeping
    // the argument order aligned with the constructor parameters is what prevents mixing up the
    // two DAO providers.
    return new DefaultCalendarLocalDataSource_Factory(Providers.asDaggerProvider(calendarBOProvider), Providers.asDaggerProvider(calendarDaoProvider), Providers.asDaggerProvider(calendarMemberDaoProvider), Providers.asDaggerProvider(externalAccountDaoProvider));
  }

  public static DefaultCalendarLocalDataSource newInstance(CalendarBO calendarBO,
      CalendarDAO calendarDao, CalendarMemberDAO calendarMemberDao,
      ExternalAccountDAO externalAccountDao) {
    // Passes the four objects straight to the constructor with no null checks.
    return new DefaultCalendarLocalDataSource(calendarBO, calendarDao, calendarMemberDao, externalAccountDao);
  }
}
