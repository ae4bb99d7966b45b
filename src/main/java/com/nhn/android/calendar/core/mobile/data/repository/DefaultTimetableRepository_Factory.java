/*
 * Dagger factory for DefaultTimetableRepository, which needs a TimetableDAO and a
 * TimetablePreference. Both providers are stored unresolved. get() resolves them, DAO first, and
 * passes them to newInstance, which forwards them to the repository constructor in the same order.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO;
import com.nhn.android.calendar.core.mobile.datastore.TimetablePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTimetableRepository_Factory implements Factory<DefaultTimetableRepository> {
  private final Provider<TimetableDAO> timetableDAOProvider;

  private final Provider<TimetablePreference> timetablePreferenceProvider;

  public DefaultTimetableRepository_Factory(Provider<TimetableDAO> timetableDAOProvider,
      Provider<TimetablePreference> timetablePreferenceProvider) {
    this.timetableDAOProvider = timetableDAOProvider;
    this.timetablePreferenceProvider = timetablePreferenceProvider;
  }

  @Override
  public DefaultTimetableRepository get() {
    // Resolves both providers on each call and returns a fresh repository. If the DAO provider
    // throws, the preference provider is never asked.
    return newInstance(timetableDAOProvider.get(), timetablePreferenceProvider.get());
  }

  public static DefaultTimetableRepository_Factory create(
      Provider<TimetableDAO> timetableDAOProvider,
      Provider<TimetablePreference> timetablePreferenceProvider) {
    return new DefaultTimetableRepository_Factory(timetableDAOProvider, timetablePreferenceProvider);
  }

  public static DefaultTimetableRepository_Factory createFromJavax(
      javax.inject.Provider<TimetableDAO> timetableDAOProvider,
      javax.inject.Provider<TimetablePreference> timetablePreferenceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both creation paths
    // store the same Dagger Provider type.
    return new DefaultTimetableRepository_Factory(Providers.asDaggerProvider(timetableDAOProvider), Providers.asDaggerProvider(timetablePreferenceProvider));
  }

  public static DefaultTimetableRepository newInstance(TimetableDAO timetableDAO,
      TimetablePreference timetablePreference) {
    return new DefaultTimetableRepository(timetableDAO, timetablePreference);
  }
}
