/*
 * Creates CalendarMemberDAO instances for Dagger by feeding an AppDatabase from databaseProvider
 * into the module's provideCalendarMemberDAO. create and createFromJavaxProvider differ only in
 * the provider type they accept; both end in the same constructor, and get then resolves the
 * database and checks the module's result for null on every call.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideCalendarMemberDAOFactory implements Factory<CalendarMemberDAO> {
  private final DatabaseModule module;

  /**
   * Held as a provider rather than a database, so the database is resolved at get time.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCalendarMemberDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarMemberDAO get() {
    // The provider is called first; if it throws, the module method never runs.
    return provideCalendarMemberDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCalendarMemberDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCalendarMemberDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideCalendarMemberDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCalendarMemberDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static CalendarMemberDAO provideCalendarMemberDAO(DatabaseModule instance,
      AppDatabase db) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarMemberDAO(db));
  }
}
