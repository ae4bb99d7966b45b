/*
 * Builds CalendarDAO objects on demand: get obtains an AppDatabase from the provider and the
 * static provideCalendarDAO asks the module to build the DAO from it, failing if the module
 * returns null.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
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
public final class DatabaseModule_ProvideCalendarDAOFactory implements Factory<CalendarDAO> {
  /**
   * Module instance passed to every provideCalendarDAO call; the factory never replaces it.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCalendarDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarDAO get() {
    // A fresh module call per get, as this class stores no previously built DAO.
    return provideCalendarDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCalendarDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // Same as calling the constructor; create gives a static entry point for making the factory.
    return new DatabaseModule_ProvideCalendarDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideCalendarDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCalendarDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static CalendarDAO provideCalendarDAO(DatabaseModule instance, AppDatabase db) {
    // Null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarDAO(db));
  }
}
