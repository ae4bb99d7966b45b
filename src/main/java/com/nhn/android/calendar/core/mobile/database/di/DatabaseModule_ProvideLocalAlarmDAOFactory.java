/*
 * Produces a LocalAlarmDAO bound under the UserDb qualifier. A call to get() resolves the
 * AppDatabase provider, forwards the database to DatabaseModule.provideLocalAlarmDAO through the
 * static helper, and fails on a null result. The factory itself caches nothing, leaving
 * single-instance reuse to the component.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
public final class DatabaseModule_ProvideLocalAlarmDAOFactory implements Factory<LocalAlarmDAO> {
  private final DatabaseModule module;

  /**
   * Resolved lazily in get(), not at construction.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLocalAlarmDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocalAlarmDAO get() {
    return provideLocalAlarmDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLocalAlarmDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLocalAlarmDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Same as create, but first wraps a javax.inject.Provider with Providers.asDaggerProvider so it
   * matches the constructor's Dagger Provider parameter.
   */
  public static DatabaseModule_ProvideLocalAlarmDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLocalAlarmDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static LocalAlarmDAO provideLocalAlarmDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAlarmDAO(appDatabase));
  }
}
