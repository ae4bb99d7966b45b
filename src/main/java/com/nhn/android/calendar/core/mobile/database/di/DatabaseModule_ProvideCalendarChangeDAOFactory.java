/*
 * Supplies CalendarChangeDAO instances for injection. get asks databaseProvider for an
 * AppDatabase, then the static provideCalendarChangeDAO forwards it to the module and null-checks
 * the result. Both fields are final and set once, so calls to get share only the module and
 * provider.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarChangeDAO;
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
public final class DatabaseModule_ProvideCalendarChangeDAOFactory implements Factory<CalendarChangeDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCalendarChangeDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call repeats both steps; reuse of one DAO, if any, must come from outside this class.
   */
  @Override
  public CalendarChangeDAO get() {
    return provideCalendarChangeDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCalendarChangeDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCalendarChangeDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideCalendarChangeDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    // Converts the javax.inject provider before delegating to the same constructor that create
    // uses.
    return new DatabaseModule_ProvideCalendarChangeDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static CalendarChangeDAO provideCalendarChangeDAO(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module yields null, so a missing DAO fails at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarChangeDAO(db));
  }
}
